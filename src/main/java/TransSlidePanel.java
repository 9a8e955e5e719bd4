/*
 * Builds a small AWT control panel with absolute positioning, reading the shared `Trans_State` to
 * draw its contents. It holds two mutually exclusive plane checkboxes, a trace checkbox and one
 * horizontal scrollbar framed by coloured backing panels. `paint` outlines the panel, prints the
 * plot range derived from the state's grid settings and, when the state's threshold flag is set,
 * draws a red marker box. Scrollbar moves and trace toggles only trigger a repaint, so the
 * displayed text always reflects whatever the shared state holds at paint time.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class TransSlidePanel extends Panel implements
        AdjustmentListener, ItemListener {
    /**
     * Shared model, read on every paint for the grid spacing, point count and threshold flag.
     */
    private Trans_State state;
    /**
     * Only `slider3` is constructed in this panel; the listener matches event sources against all
     * eight by identity.
     */
    public Scrollbar slider, slider2, slider3, slider4, slider5, slider6,
            slider_mass, slider_mass_barrier;
    private Label vlab1, vlab2, vlab3;
    private double lineLength;
    private final Font labelfont = new Font("Sanserif", Font.PLAIN, 12);
    private final Font labelfont2 = new Font("Sanserif", Font.PLAIN, 12);
    private final Font labelfont3 = new Font("Sanserif", Font.PLAIN, 11);
    public Panel slide1 = new Panel();
    public Panel slide2 = new Panel();
    public Panel slide3 = new Panel();

    private static final Color bgcolor = new Color(200, 255, 255);
    public int shiftdown = 15;
    public int yplus = 0;

    public Checkbox ch1, ch2, ch3, ch4, ch5, ch6, trace;
    public CheckboxGroup cbc1, cbc2, cbc3;
    private static final Color tinta = new Color(236, 236, 221);
    private boolean Is_Millimeter;

    public int SCROLLMIN = 0;
    public int SCROLLMAX = 351;
    public int SCROLLMAXW = 101;
    public int SCROLLMINW = 5;
    public int SCROLLMAX_TIME = 5001;
    public int SCROLLMIN_Lambda = 300;
    public int SCROLLMAX_Lambda = 751;

    /**
     * The null layout means every child must get explicit bounds through `setBounds`, or it stays
     * zero-sized and invisible.
     */
    public TransSlidePanel(Trans_State interferlab_state1) {
        setLayout(null);
        setBackground(Color.white);

        state = interferlab_state1;
        CheckboxGroup cb = new CheckboxGroup();
        // `ch1` and `ch2` share one `CheckboxGroup`, so selecting either clears the other; the
        // vertical plane starts selected.
        ch1 = new Checkbox("Horizontal Plane", false, cb);
        ch1.setForeground(Color.red.darker());
        ch2 = new Checkbox("Vertical Plane", true, cb);
        ch2.setForeground(Color.blue.darker());
        add(ch1);
        add(ch2);
        trace = new Checkbox("Current Animation", false);

        CheckboxGroup cb2 = new CheckboxGroup();
        ch3 = new Checkbox("Smooth Palette", true, cb2);
        ch3.setForeground(Color.blue);
        ch4 = new Checkbox("Coarse  Palette", false, cb2);
        ch4.setForeground(Color.red);

        CheckboxGroup cb3 = new CheckboxGroup();
        ch5 = new Checkbox("32 levels", true, cb3);
        ch5.setForeground(Color.red);
        ch6 = new Checkbox("16 levels", false, cb3);
        ch6.setForeground(Color.red);
        ch5.setVisible(false);
        ch6.setVisible(false);

        vlab1 = new Label("100.0", Label.LEFT);
        vlab1.setFont(labelfont);
        vlab2 = new Label("mm", Label.LEFT);
        vlab3 = new Label("mils", Label.LEFT);
        vlab2.setFont(labelfont2);
        vlab3.setFont(labelfont2);
        vlab1.setBackground(Color.white);
        vlab2.setBackground(Color.white);

        // With minimum 5, maximum 101 and a visible amount of 1, the user can reach values 5
        // through 100; it starts at 20.
        slider3 = new Scrollbar(Scrollbar.HORIZONTAL, 20, 1, SCROLLMINW,
                SCROLLMAXW);
        slider3.addAdjustmentListener(this);
        slider3.setBackground(new Color(230, 230, 255));
        lineLength = 100.0;
        Is_Millimeter = true;

        add(slider3);
        ch1.setBounds(5, 50, 140, 18);
        ch2.setBounds(145, 50, 120, 18);
        ch3.setBounds(30, 60, 120, 15);
        ch4.setBounds(30, 77, 110, 15);
        ch5.setBounds(165, 60, 70, 15);
        ch6.setBounds(165, 77, 70, 15);

        trace.setBounds(30, 75, 150, 20);
        trace.setForeground(Color.black);
        add(trace);
        // Children added earlier sit above later ones in AWT z-order, so the slider (28,22,
        // 220x15) covers cyan `slide3` (27,21, 222x17), which covers black `slide2` (26,20,
        // 224x19), leaving one-pixel cyan and black rings around the slider.
        slider3.setBounds(28, 22, 220, 15);
        slider3.setBackground(Color.white);
        slide3.setBackground(Color.cyan);
        add(slide3);
        slide3.setBounds(27, 21, 222, 17);
        slide2.setBackground(Color.black);
        add(slide2);
        slide2.setBounds(26, 20, 224, 19);
        slider3.addAdjustmentListener(this);

    }

    public void paint(Graphics g) {
        // The four lines run along pixel row and column 0 and the last row and column, giving a
        // one-pixel border after the clear.
        g.clearRect(0, 0, this.getSize().width - 1, this.getSize().height - 1);
        g.setColor(Color.black);
        g.drawLine(0, this.getSize().height - 1, this.getSize().width - 1,
                this.getSize().height - 1);
        g.drawLine(this.getSize().width - 1, 0, this.getSize().width - 1,
                this.getSize().height - 1);
        g.drawLine(0, 0, this.getSize().width - 1, 0);
        g.drawLine(0, 0, 0, this.getSize().height - 1);
        int MTsep = 44;

        Graphics2D g2 = (Graphics2D) g;

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        // Half the grid width in wavelengths, e.g. `delta_lambda` 0.01 with `Nx` 200 gives
        // 0.01*200/2 = 1.0, shown as "Plot Range = 1.0 λ" after rounding to 2 places.
        double Scale = state.delta_lambda * state.Nx / 2.0;

        g.setColor(Color.black);
        MaestroG.Custom3("Plot Range", "", " = " + MaestroA.rounder(Scale, 2),
                " \u03bb", g, 12, 80, 15);
        g.setColor(Color.red);
        // The red marker is drawn only while the state's threshold flag is set; otherwise the area
        // stays blank after the clear.
        if (state.IsThreshold) {
            g.drawLine(150, 85, 130, 85);
            g.drawRect(150, 55, 95, 40);
        }
    }

    /**
     * Any of the listed scrollbars causes a full repaint, because the plot-range text is
     * recomputed from state on each paint.
     */
    public void adjustmentValueChanged(AdjustmentEvent ae) {
        if ((ae.getSource() == slider) || (ae.getSource() == slider2)
                || (ae.getSource() == slider3) || (ae.getSource() == slider4)
                || (ae.getSource() == slider5) || (ae.getSource() == slider6)
                || (ae.getSource() == slider_mass)
                || (ae.getSource() == slider_mass_barrier)) {
            repaint();

        }
    }

    public void itemStateChanged(ItemEvent event) {
        if (event.getSource() == trace) {
            repaint();
        }

    }

    public synchronized void reset() {

    }

}
