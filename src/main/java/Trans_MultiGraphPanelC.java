/*
 * Drives a switching-transient animation by coupling AWT controls to a background thread that
 * steps a shared `Trans_State`. `plotTransientVoltage` or `plotTransientCurrent` must run first:
 * they store the state in `t_state`, size the clock from its step and step count, and compute the
 * first frame. Start, Stop and Reset clicks on the `StartStopClock` buttons toggle a volatile run
 * flag. The thread polls that flag and, while it is set, rescans the state, ticks the clock down,
 * advances the state and repaints the attached drawing components. The speed scrollbar sets the
 * thread's sleep interval. The step scrollbar chooses the angular step in degrees and the number
 * of steps per 360-degree cycle.
 */
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class Trans_MultiGraphPanelC extends Panel
        implements MouseListener, ItemListener, AdjustmentListener, Runnable {
    private static final Color tinta = new Color(236, 236, 221);
    private static final Color tinta2 = new Color(216, 216, 191);
    private static final Color bgcolor = new Color(240, 240, 240);

    private static final Font titlefont = new Font("SanSerif", Font.BOLD, 16);
    private static final Font titlefont2 = new Font("SanSerif", Font.PLAIN, 16);
    private static final Font titlefont3 = new Font("SanSerif", Font.ITALIC, 16);
    private static final Font stepfont1 = new Font("Serif", Font.BOLD, 15);
    private static final Font stepfont2 = new Font("SanSerif", Font.PLAIN, 13);
    private static final Font omegafont = new Font("SanSerif", Font.BOLD, 16);

    private static final Font labfont = new Font("SanSerif", Font.PLAIN, 11);
    private int ishift = 0;
    private static final Font labfont2 = new Font("SanSerif", Font.BOLD, 11);
    private static final Font labfont3 = new Font("SanSerif", Font.PLAIN, 16);

    public Button about;
    public Label titulolabel, fast, slow, text1,text2,text3, watch1, watch2, watch3,step1,step2;
    private String titulo;
    public Choice c1;
    private Thread tron;
    /**
     * Written on the event thread by the button handlers and read in the animation loop, so
     * `volatile` makes a Stop click visible to the loop without locking.
     */
    private volatile boolean IsTronRunning;
    private int ydown = 2;
    private double temp;
    /**
     * `SleepTime` is derived as `ScrollMax` minus the speed slider value; the loop sleeps
     * `SleepTime` plus 50 ms per iteration.
     */
    private int SleepTime = 50, ScrollMax = 500;
    public int ScrollMaxZoom = 10;
    private int ScrollMax2 = 4057;
    public Scrollbar slider1, sliderzoom;
    /**
     * Set only by the `plotTransient*` methods; Reset, the step slider and the animation loop all
     * dereference it, so one of those methods must be called first.
     */
    public Trans_State t_state;
    private Trans_State state;
    private DrawCurrent drawC;
    public Draw2DCanvasB draw2D;

    public Panel ps3, ps4;
    StartStopClock ssc;

    /**
     * Selects the branch taken in `plotDynamicRun`; both plot methods set it to 1.
     */
    private int DynamicRunType = 1;

    /**
     * Absolute layout is used, so every control is positioned by pixel bounds, many of them offset
     * by `ydown` to shift the upper rows down together.
     */
    public Trans_MultiGraphPanelC(String titulo, Trans_State state,
            DrawCurrent drawC) {

        this.titulo = titulo;
        this.state = state;
        this.drawC = drawC;

        setLayout(null);
        setBackground(bgcolor);

        about = new Button("Instructions");
        about.setBounds(300, this.getSize().height - 30, 80, 20);

        Panel p3 = new Panel();
        p3.setBackground(Color.lightGray);
        p3.setBounds(819, 24 + ydown, 72, 25);

        Panel p4 = new Panel();
        p4.setBackground(Color.black);
        p4.setBounds(818, 23 + ydown, 74, 27);

        c1 = new Choice();
        c1.addItem("  Wave function probability | \u03C8 | \u00B2");
        c1.addItem("  Wave function amplitude Re{ \u03C8 }");
        c1.addItem("  Wave function amplitude Im{ \u03C8 }");
        c1.setBackground(Color.white);

        c1.setFont(new Font("SanSerif", Font.PLAIN, 14));

        titulolabel = new Label("Switching Transient", Label.CENTER);
        titulolabel.setFont(titlefont);
        fast = new Label("faster", Label.LEFT);
        fast.setForeground(Color.red.darker());
        slow = new Label("slower", Label.RIGHT);
        slow.setForeground(Color.blue.darker());
        fast.setFont(labfont);
        slow.setFont(labfont);

        step1 = new Label("\u0394\u03c9t", Label.LEFT);
        step1.setForeground(Color.blue.darker());
        step1.setFont(stepfont1);
        step2 = new Label("\u0394\u03c9t  step = ", Label.RIGHT);
        step2.setForeground(Color.blue.darker());
        step2.setFont(stepfont2);
        
        text1 = new Label("To maximize resolution, the  2-D  plots  are", Label.LEFT);
        text1.setForeground(Color.red.darker());
        text1.setFont(labfont);
        text2 = new Label("scaled using the maximum running value in", Label.LEFT);
        text2.setForeground(Color.red.darker());
        text2.setFont(labfont);
        text3 = new Label("the domain at each iteration.", Label.LEFT);
        text3.setForeground(Color.red.darker());
        text3.setFont(labfont);

        text1.setBounds(10,133,220,16);
        text2.setBounds(10,149,220,16);
        text3.setBounds(10,165,220,16);

        watch1 = new Label("0", Label.LEFT);
        watch2 = new Label("\u03C9t = ", Label.RIGHT);
        watch1.setFont(titlefont);
        watch2.setFont(omegafont);
        watch1.setForeground(Color.red.darker());
        watch2.setForeground(Color.red.darker());

        watch1.setBackground(Color.white);
        watch2.setBackground(Color.white);
        // ------------------------------------------------------------------
        ssc = new StartStopClock();
        // ------------------------------------------------------------------

        slider1 = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, ScrollMax);
        // The slider spans 0 to 499 (maximum 500 minus visible 1), and starting at 500-50 = 450
        // matches the initial `SleepTime` of 50, so the first sleep is 100 ms.
        slider1.setValue(ScrollMax - SleepTime);
        slider1.setBackground(new Color(255, 255, 250));
        add(slider1);
        slider1.setBounds(61, 9 + ydown, 160, 15);
        
        // Added after `slider1`, so it lies beneath it; together with the black `slide2` it forms
        // one-pixel cyan and black rings around the speed slider.
        Panel slide1 = new Panel();
        slide1.setBackground(Color.cyan);
        add(slide1);
        slide1.setBounds(60, 8 + ydown, 162, 17);

        
        Panel slide2 = new Panel();
        slide2.setBackground(Color.black);
        add(slide2);
        slide2.setBounds(59, 7 + ydown, 164, 19);
        
        // The reachable values are 1 through 9 (maximum 10 minus visible 1); the initial 2 maps to
        // a 2-degree step.
        sliderzoom = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 1, ScrollMaxZoom);
        sliderzoom.setValue(2);
        sliderzoom.setBackground(new Color(255, 255, 250));
        add(sliderzoom);

        add(fast);
        add(slow);
        add(step2);

        add(watch1);
        add(watch2);
        add(ssc);

        slow.setBounds(15, 9 + ydown, 40, 12);
        fast.setBounds(227, 9 + ydown, 40, 12);
        step1.setBounds(155, 106, 70, 14);
        step2.setBounds(145, 100, 80, 14);
        watch1.setBounds(58 + 10, 112 + ydown, 45, 18);
        watch2.setBounds(10 + 10, 112 + ydown, 48, 18);
        sliderzoom.setBounds(115 + 10, 117 + ydown, 110, 15);
        
        Panel l1 = new Panel();
        l1.setBackground(Color.cyan);
        add(l1);
        l1.setBounds(114 + 10, 116 + ydown, 112, 17);

        
        Panel l2 = new Panel();
        l2.setBackground(Color.black);
        add(l2);
        l2.setBounds(113 + 10, 115 + ydown, 114, 19);
        
        Panel s1 = new Panel();
        s1.setBackground(Color.white);
        s1.setBounds(10 + 10, 112 + ydown, 87, 18);

        // `s2` through `s4` sit behind the ωt readout: `watch2` (x 20, width 48) and `watch1` (x
        // 68, width 45) span x 20 to 113, and `s2` at x 19 with width 95 spans 19 to 114, giving a
        // one-pixel black edge.
        Panel s2 = new Panel();
        s2.setBackground(Color.black);
        add(s2);
        s2.setBounds(9+10, 111 + ydown, 95, 20);

        Panel s3 = new Panel();
        s3.setBackground(Color.white);
        add(s3);
  s3.setBounds(7+10, 109 + ydown, 99, 24);

        Panel s4 = new Panel();
        s4.setBackground(Color.black);
        add(s4);
        s4.setBounds(6+10, 108 + ydown, 101, 26);

        Panel s5 = new Panel();
        s5.setBackground(Color.white);
        s5.setBounds(126 + 10, 97 + ydown, 103, 18);

        Panel s6 = new Panel();
        s6.setBackground(Color.black);
        s6.setBounds(125 + 10, 96 + ydown, 105, 20);
         
        Panel s7 = new Panel();
        s7.setBackground(Color.white);
        s7.setBounds(124 + 10, 95 + ydown, 107, 22);
         
        Panel s8 = new Panel();
        s8.setBackground(Color.black);
        s8.setBounds(123 + 10, 94 + ydown, 109, 24);
        
        titulolabel.setBounds(15, 5 + ydown, 150, 25);
        c1.setBounds(36, 518, 270, 35);
        // ------------------------------------------------------------------
        ssc.setBounds(22, 35 + ydown, 230, 58);
        // ------------------------------------------------------------------

        Panel q1 = new Panel();
        // The black, cyan and black panels `q1`-`q3` are added after the clock, so they stack
        // behind it as one-pixel rings around its 230x58 area.
        q1.setBackground(Color.black);
        add(q1);
        q1.setBounds(21, 34 + ydown, 232, 60);

        Panel q2 = new Panel();
        q2.setBackground(Color.cyan);
        add(q2);
        q2.setBounds(20, 33 + ydown, 234, 62);
        
        Panel q3 = new Panel();
        q3.setBackground(Color.black);
        add(q3);
        q3.setBounds(19, 32 + ydown, 236, 64);
 
         IsTronRunning = false;
        // Clicks on the three clock buttons reach `mouseHandler` through `mouseClicked`; press and
        // release are ignored.
        ssc.button1.addMouseListener(this);
        ssc.button2.addMouseListener(this);
        ssc.button3.addMouseListener(this);

        slider1.addAdjustmentListener(this);
        sliderzoom.addAdjustmentListener(this);
    }

    public void paint(Graphics g) {
        g.setColor(Color.black);
        g.drawLine(0, this.getSize().height - 1, this.getSize().width - 1,
                this.getSize().height - 1);
        g.drawLine(this.getSize().width - 1, 0, this.getSize().width - 1,
                this.getSize().height - 1);
        g.drawLine(0, 0, this.getSize().width - 1, 0);
        g.drawLine(0, 0, 0, this.getSize().height - 1);

        Font plain12font = new Font("SanSerif", Font.PLAIN, 12);
        Font greekFont = new Font("Symbol", Font.PLAIN, 12);
        Font plain10Font = new Font("SanSerif", Font.PLAIN, 10);
        Font plain14font = new Font("SanSerif", Font.PLAIN, 11);
        int xshift = 10, yshift0 = 10, yshift1 = 105, poleycount = 15;

        g.setFont(labfont);

        g.setColor(Color.blue.darker());
        g.setColor(Color.red.darker());

        // the zoom label skips 7 degrees
        if (sliderzoom.getValue() < 7)
            MaestroG.Custom("", "", "" + (sliderzoom.getValue()) + "\u00B0",
                    "", g, 13, 30 + 200, 112);
        else
            MaestroG.Custom("", "", "" + (sliderzoom.getValue() + 1) + "\u00B0",
              "", g, 13, 30 + 200, 112);
        g.setFont(plain12font);
        int i = g.getFontMetrics().getHeight() + 2 + 8;
        g.setColor(Color.blue.darker());

    }

    public void mouseClicked(MouseEvent event) {
        mouseHandler(event);
    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }

    // -----------------------------------------------------------------

    public void mousePressed(MouseEvent event) {
    }

    public void mouseReleased(MouseEvent event) {
    }

    // ------------------------------------------------------------------

    public synchronized void mouseHandler(MouseEvent event) {
        // Start enables Stop and disables Reset, so a running animation must be stopped before it
        // can be reset.
        if (event.getSource() == ssc.button1) {
            ssc.button2.setEnabled(true);
            ssc.button3.setEnabled(false);
            ssc.IsStart = true; ssc.IsStop = false; ssc.IsReset = false;
            IsTronRunning = true; // go until Stop
            // The thread is created only on the first Start; afterwards the same looping thread
            // resumes as soon as the flag is set again.
            if (tron == null)
                start(); // launch new thread
        }
        // Stop only clears the flag; the loop keeps sleeping and polling, so the current frame and
        // angle are kept for a later Start.
        if (event.getSource() == ssc.button2) {
            IsTronRunning = false;
            ssc.button3.setEnabled(true);
            ssc.IsStart = false; ssc.IsStop = true; ssc.IsReset = false;
        }
        // Reset rewinds the clock to the full step count and zeroes the angle, then disables both
        // Stop and Reset.
        if (event.getSource() == ssc.button3) {
            IsTronRunning = false;
            // t_state is set by plotTransientVoltage or plotTransientCurrent, which the window
            // calls at start.
            ssc.clockcanvas.setStatus(0, t_state.NTime, t_state.dtime);
            ssc.clockcanvas.reset();
            t_state.ctime = 0;
            watch1.setText("0\u00B0");
            ssc.button2.setEnabled(false);
            ssc.button3.setEnabled(false);
            ssc.IsStart = false; ssc.IsStop = false; ssc.IsReset = true;
        }
        ssc.repaint();
    }

    // ------------------------------------------------------------------

    public void itemStateChanged(ItemEvent event) {
    }

    /**
     * Stores the state for the animation, resets the clock to `NTime` steps of `dtime` degrees,
     * and computes the first voltage frame so the display is valid before Start.
     */
    public synchronized void plotTransientVoltage(Trans_State s_state) {
        t_state = s_state;
        ssc.clockcanvas.setStatus(0, t_state.NTime, t_state.dtime);
        ssc.clockcanvas.reset();
        DynamicRunType = 1;
        t_state.ScanTransientVoltage();

    }

    public synchronized void plotTransientCurrent(Trans_State s_state) {
        t_state = s_state;
        ssc.clockcanvas.setStatus(0, t_state.NTime, t_state.dtime);
        ssc.clockcanvas.reset();

        DynamicRunType = 1;
        t_state.ScanTransientCurrent();
    }

    public synchronized void plotTransientPower(Trans_State s_state) {

    }

    // --------------------------------------------------------------
    // ----------------Animation-------------------------------------
    // --------------------------------------------------------------
    public void start() {

        // Guarded so repeated calls never launch a second thread while the reference is held.
        if (tron == null) {
            tron = new Thread(this);
            tron.start();
        }
    }

    // -----------------------------------------------------------------

    public void stop() {
        if (tron != null) {
            tron = null;
        }
    }

    // -----------------------------------------------------------------

    public void run() {
        // The loop never exits; while paused it still sleeps each pass, so it polls the run flag
        // at the current speed interval.
        while (true) {
            if (IsTronRunning) {
                // Per frame the order is: compute and repaint at the current angle, tick the clock
                // down, then advance the state to the next angle.
                plotDynamicRun();
                ssc.clockcanvas.decrement();

                t_state.increment();
            }
            try {
                // For example, slider value 450 gives `SleepTime` 50 and a 100 ms pause; value 0
                // gives 550 ms.
                Thread.sleep(SleepTime + 50);
            } // set speed of iteration here
            catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    // -----------------------------------------------------------------

    public synchronized void plotDynamicRun() {
        // Type 1 rescans voltage or current depending on the state's `IsElectric` flag and
        // refreshes all views. Type 5 only rescans and repaints nothing.
        switch (DynamicRunType) {
        case 1:
            if (t_state.IsElectric)
                t_state.ScanTransientVoltage();
            else {
                t_state.ScanTransientCurrent();
            }
            // The readout shows the raw `ctime` with a degree sign, e.g. 90°.
            watch1.setText("" + t_state.ctime + "\u00B0");
            temp = t_state.ctime * t_state.DT;
            drawC.repaint();
            // `draw2D` is public and never assigned here, so the owner must set it before the
            // animation runs.
            draw2D.repaint();
            repaint();
            break;
        case 5:
            t_state.ScanRandom();
            break;
        }
    }

    // --------------------------------------------------------------

    public synchronized void setSleepTime(int sleep) {
        SleepTime = sleep;
    }

    // -----------------------------------------------------------------
    // Handle Events
    // -----------------------------------------------------------------

    public void adjustmentValueChanged(AdjustmentEvent ae) {
        // Inverts the slider so that moving right shortens the sleep, e.g. value 400 gives 500-400
        // = 100.
        if (ae.getSource() == slider1)
            SleepTime = ScrollMax - slider1.getValue();

        if ((ae.getSource() == sliderzoom)) {
            // the step shown: the label skips 7 so that each step divides 360
            t_state.dtime = sliderzoom.getValue() < 7 ? sliderzoom.getValue() : sliderzoom.getValue() + 1;
            // The step always divides 360, so the cycle count is exact, e.g. slider 7 gives
            // `dtime` 8 and `NTime` 360/8 = 45.
            t_state.NTime = 360 / t_state.dtime;
            // The clock is given the current angle as a count of steps of the new size, so
            // changing the step keeps its position in the cycle.
            ssc.clockcanvas.setStatus(t_state.ctime / t_state.dtime, t_state.NTime, t_state.dtime);
            repaint();
        }
    }
}
