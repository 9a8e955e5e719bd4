/*
 * Drives the window as a user would: each test gets a fresh Dipole, sets a control's state and
 * dispatches the matching AWT event on the event thread, waiting until the listeners have run.
 * Field grids are checked against a separate Trans_State given the same settings and scanned
 * directly, so the window must pass exactly those inputs on. One test shows the window and reads
 * pixels back with a Robot, so it needs a real display.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

/** The window as main builds it, its controls fired on the event thread as AWT fires them. */
public class DipoleTest {

    private final Dipole w = new Dipole();

    @After
    public void close() {
        // Releases the frame's native resources; most tests never show the frame.
        w.dispose();
    }

    private static void fire(AWTEvent e) throws Exception {
        // invokeAndWait returns only after the listeners have run, so the assertions that follow
        // see their effects.
        EventQueue.invokeAndWait(() -> ((Component) e.getSource()).dispatchEvent(e));
    }

    private static void check(Checkbox box, boolean on) throws Exception {
        // The state is set before the event because the listener reads getState, and setState on
        // its own sends no event.
        box.setState(on);
        fire(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box.getLabel(), on ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
    }

    private static void press(Button b) throws Exception {
        fire(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    private static void click(Button b) throws Exception {
        // Sends a mouse click at (5, 5) with button 1 and a click count of 1, where press sends an
        // ActionEvent instead.
        fire(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
    }

    private static void slide(Scrollbar s, int value) throws Exception {
        s.setValue(value);
        fire(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
    }

    // Ex2 of a fresh state set like the window's, as the given scan leaves it
    private double[][] expected(boolean electric) {
        // Copies the four settings the scan reads; assertArrayEquals compares every double
        // exactly, so any other input the window used would show up as a mismatch.
        Trans_State s = new Trans_State();
        s.FieldType = w.state.FieldType;
        s.IsHorizontal = w.state.IsHorizontal;
        s.delta_lambda = w.state.delta_lambda;
        s.ctime = w.state.ctime;
        if (electric) s.ScanTransientVoltage(); else s.ScanTransientCurrent();
        return s.Ex2;
    }

    @Test
    public void fieldSwitchShowsElectricAndFallsBackFromERToExactH() throws Exception {
        assertArrayEquals(expected(false), w.state.Ex2);
        // Sequence: magnetic at the start, then electric, then E_R, then back to magnetic, which
        // must move the quantity box to the exact H_phi.
        check(w.choice.f2, true);
        assertTrue(w.state.IsElectric);
        assertArrayEquals(expected(true), w.state.Ex2);
        check(w.choice.c3, true);
        assertEquals(Trans_State.RADIAL, w.state.FieldType);
        assertArrayEquals(expected(true), w.state.Ex2);
        check(w.choice.f1, true);
        assertTrue(w.choice.c2.getState());
        assertEquals(Trans_State.EXACT, w.state.FieldType);
        assertArrayEquals(expected(false), w.state.Ex2);
    }

    @Test
    public void quantityBoxRescans() throws Exception {
        check(w.choice.c4, true);
        assertEquals(Trans_State.ERROR, w.state.FieldType);
        assertArrayEquals(expected(false), w.state.Ex2);
    }

    @Test
    public void planeBoxRescansInTheHorizontalPlane() throws Exception {
        check(w.slide.ch1, true);
        assertTrue(w.state.IsHorizontal);
        assertArrayEquals(expected(false), w.state.Ex2);
        check(w.slide.ch2, true);
        assertFalse(w.state.IsHorizontal);
    }

    @Test
    public void plotRangeSliderSetsWavelengthsPerPixel() throws Exception {
        // 40 / 400 = 0.1 wavelengths per pixel.
        slide(w.slide.slider3, 40);
        assertEquals(0.1, w.state.delta_lambda, 1e-12);
        assertArrayEquals(expected(false), w.state.Ex2);
    }

    @Test
    public void traceSwapsSketchAndCurrent() throws Exception {
        check(w.slide.trace, true);
        assertTrue(w.current.isVisible());
        assertFalse(w.guide.isVisible());
        // a full negative charge tints the top sphere blue, whatever the current's sign
        w.state.Dipole_Current = 1;
        w.state.Dipole_Charge = -1;
        BufferedImage drawn = new BufferedImage(295, 290, BufferedImage.TYPE_INT_RGB);
        EventQueue.invokeAndWait(() -> w.current.paint(drawn.getGraphics()));
        assertEquals(Color.blue.getRGB(), drawn.getRGB(136, 70));
        check(w.slide.trace, false);
        assertFalse(w.current.isVisible());
        assertTrue(w.guide.isVisible());
    }

    @Test
    public void instructionsOpenAndClose() throws Exception {
        press(w.choice.information);
        assertTrue(w.instructions.isVisible());
        press(w.instructions.bupdate);
        assertFalse(w.instructions.isVisible());
        press(w.input.about);
        assertTrue(w.instructions.isVisible());
    }

    private BufferedImage screen(Robot robot) throws Exception {
        robot.waitForIdle();
        // Waiting lets queued repaints reach the screen before the capture.
        Thread.sleep(300);
        Point p = w.plot.getLocationOnScreen();
        // The (5, 4) offset is where grid point (0, 0) falls inside the plot, the same offset
        // Trans_StateTest uses to read pixels.
        return robot.createScreenCapture(new Rectangle(p.x + 5, p.y + 4, 400, 400));
    }

    @Test
    public void startRunsStopHoldsResetRewinds() throws Exception {
        w.setVisible(true);
        Robot robot = new Robot();
        BufferedImage before = screen(robot);
        StartStopClock ssc = w.graph.ssc;
        click(ssc.button1);
        Thread.sleep(700);
        click(ssc.button2);
        Thread.sleep(300);
        // Each step moves ctime by dtime, so a held time is a positive multiple of it.
        int held = w.state.ctime;
        assertTrue(held > 0 && held % w.state.dtime == 0);
        assertTrue(ssc.IsStop && ssc.button3.isEnabled());
        // the plot on screen is the field of the last step's wt
        BufferedImage shown = screen(robot);
        BufferedImage drawn = new BufferedImage(w.plot.getWidth(), w.plot.getHeight(), BufferedImage.TYPE_INT_RGB);
        EventQueue.invokeAndWait(() -> w.plot.paint(drawn.getGraphics()));
        // The screen must match a fresh off-screen paint of the held state.
        assertArrayEquals(drawn.getSubimage(5, 4, 400, 400).getRGB(0, 0, 400, 400, null, 0, 400),
                shown.getRGB(0, 0, 400, 400, null, 0, 400));
        assertFalse(Arrays.equals(before.getRGB(0, 0, 400, 400, null, 0, 400), shown.getRGB(0, 0, 400, 400, null, 0, 400)));
        // A further wait with no change in ctime shows the clock is stopped.
        Thread.sleep(300);
        assertEquals(held, w.state.ctime);
        // Reset must rewind ctime to 0, show 0 degrees and disable itself.
        click(ssc.button3);
        assertEquals(0, w.state.ctime);
        assertEquals("0\u00B0", w.graph.watch1.getText());
        assertFalse(ssc.button3.isEnabled());
    }

    @Test
    public void stepSliderSkipsSeven() throws Exception {
        slide(w.graph.sliderzoom, 7);
        // A value of 7 gives a step of 8 degrees, which, unlike 7, divides 360 evenly: NTime = 360
        // / 8 = 45.
        assertEquals(8, w.state.dtime);
        assertEquals(45, w.state.NTime);
    }
}
