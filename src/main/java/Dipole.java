/*
 * Builds the short dipole window. One Trans_State is handed to the plot, palette, slider panel,
 * current view and graph, and the frame listens to their checkboxes, slider and buttons. Each
 * control event writes a field of that shared state (field kind, quantity, plane or wavelengths
 * per pixel). It then either rescans the field grid or hands the state to the graph's plot
 * methods, and repaints the plot. Panels sit at fixed pixel bounds inside one layout-free panel,
 * where two pairs share an area and only one of each pair is shown.
 */
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The window: builds the state and the panels, places them and joins their controls.
 */
public class Dipole extends Frame implements ItemListener, ActionListener, AdjustmentListener {

    Trans_State state = new Trans_State();
    ChoicePanel choice = new ChoicePanel();
    ChoiceInput2 input = new ChoiceInput2();
    Draw2DCanvasB plot = new Draw2DCanvasB(state);
    DrawPalette palette = new DrawPalette(state);
    TransSlidePanel slide = new TransSlidePanel(state);
    DrawCurrent current = new DrawCurrent(state);
    NewGuideCanvas2 guide = new NewGuideCanvas2();
    Trans_MultiGraphPanelC graph = new Trans_MultiGraphPanelC("Animation", state, current);
    Instructions instructions = new Instructions();

    public Dipole() {
        super("Short Dipole Antenna");
        // With a null layout the setBounds calls below are the positions used, and the preferred
        // size lets pack fit the frame around 760 by 705 pixels.
        Panel p = new Panel(null);
        p.setPreferredSize(new Dimension(760, 705));
        add(p);

        // Added first, so in AWT's stacking order it lies above the choice and input panels whose
        // area it covers; it stays hidden until a help button shows it.
        p.add(instructions);
        instructions.setBounds(0, 75, 760, 540);
        instructions.setVisible(false);
        TitlePanel title = new TitlePanel("Fields radiated by a short dipole antenna, I(t) = I0 cos \u03c9t", "");
        p.add(title);
        title.setBounds(0, 0, 760, 75);
        p.add(choice);
        choice.setBounds(0, 75, 760, 95);
        p.add(input);
        input.setBounds(0, 170, 465, 445);
        // The plot and palette are children of input, so their bounds are measured from input's
        // corner, not the frame's.
        input.add(plot);
        plot.setBounds(3, 3, 405, 408);
        input.add(palette);
        palette.setBounds(410, 3, 52, 408);
        p.add(slide);
        slide.setBounds(465, 170, 295, 100);
        p.add(graph);
        graph.setBounds(465, 270, 295, 145);
        p.add(guide);
        guide.setBounds(465, 415, 295, 290);
        // Same bounds as the guide: the trace checkbox decides which of the two is visible, and
        // the current view starts hidden.
        p.add(current);
        current.setBounds(465, 415, 295, 290);
        current.setVisible(false);

        choice.f1.addItemListener(this);
        choice.f2.addItemListener(this);
        choice.c1.addItemListener(this);
        choice.c2.addItemListener(this);
        choice.c3.addItemListener(this);
        choice.c4.addItemListener(this);
        slide.ch1.addItemListener(this);
        slide.ch2.addItemListener(this);
        slide.trace.addItemListener(this);
        slide.slider3.addAdjustmentListener(this);
        choice.information.addActionListener(this);
        input.about.addActionListener(this);
        instructions.bupdate.addActionListener(this);
        graph.draw2D = plot;

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        pack();
        // IsElectric starts false, so the opening view is the magnetic field.
        graph.plotTransientCurrent(state);
    }

    public static void main(String[] args) {
        new Dipole().setVisible(true);
    }

    void rescan() {
        if (state.IsElectric)
            state.ScanTransientVoltage();
        else
            state.ScanTransientCurrent();
        plot.repaint();
    }

    public void itemStateChanged(ItemEvent e) {
        Object source = e.getSource();
        if (source == choice.f1 || source == choice.f2) {
            state.IsElectric = source == choice.f2;
            if (source == choice.f1 && choice.c3.getState()) {
                // E_R has no magnetic counterpart: fall back to the exact H_phi
                choice.c2.setState(true);
                // Checkbox.setState fires no ItemEvent, so the field type is set here by hand
                // rather than through the quantity branch below.
                state.FieldType = Trans_State.EXACT;
            }
            if (state.IsElectric)
                graph.plotTransientVoltage(state);
            else
                graph.plotTransientCurrent(state);
            plot.repaint();
        } else if (source == slide.trace) {
            current.setVisible(slide.trace.getState());
            guide.setVisible(!slide.trace.getState());
        } else if (source == slide.ch1 || source == slide.ch2) {
            state.IsHorizontal = source == slide.ch1;
            guide.setPlane(state.IsHorizontal);
            guide.repaint();
            rescan();
        } else {
            // c3 chosen in the magnetic view also sets RADIAL, but the scan uses the radial
            // formula only when electric, so H is then computed with the exact formula.
            state.FieldType = source == choice.c2 ? Trans_State.EXACT
                    : source == choice.c1 ? Trans_State.FAR_FIELD
                    : source == choice.c4 ? Trans_State.ERROR : Trans_State.RADIAL;
            rescan();
        }
    }

    public void actionPerformed(ActionEvent e) {
        // The help and about buttons show the instructions; only bupdate hides them.
        instructions.setVisible(e.getSource() != instructions.bupdate);
    }

    public void adjustmentValueChanged(AdjustmentEvent e) {
        // Example: a slider value of 40 gives 0.1 wavelengths per pixel, so the 400-pixel grid
        // spans 40 wavelengths.
        state.delta_lambda = slide.slider3.getValue() / 400.0;
        rescan();
    }
}
