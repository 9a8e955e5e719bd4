import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Round dial whose hand shows how far the animation has run in one period: current_step steps of
 * degrees each, clockwise from 12 o'clock.
 */
public class ClockCanvas extends Canvas {

    private int current_step = 0, steps = 360, degrees = 1, sleepTime;

    public synchronized void setStatus(int current_step, int steps, int degrees) {
        this.current_step = current_step;
        this.steps = steps;
        this.degrees = degrees;
        repaint();
    }

    /** One step fewer left in the period: the hand moves one step on. */
    public synchronized void decrement() {
        // Wraps at steps, e.g. 359 becomes 0 with 360 steps; steps must not be zero or % throws
        // ArithmeticException.
        current_step = (current_step + 1) % steps;
        repaint();
    }

    public synchronized void increment() {
        // Adding steps before the modulo keeps the left side non-negative, since Java's % keeps
        // the sign of the dividend: at 0 with 360 steps the hand goes to 359.
        current_step = (current_step + steps - 1) % steps;
        repaint();
    }

    public synchronized void reset() {
        current_step = 0;
        repaint();
    }

    public void start() {
        reset();
    }

    public void setSleepTime(int run_time) {
        sleepTime = run_time;
    }

    public void paint(Graphics g) {
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Diameter leaves a 1-pixel margin; a 100 by 80 canvas gives d = 78 and centre c = 40.
        int d = Math.min(getSize().width, getSize().height) - 2, c = d / 2 + 1;
        g.setColor(Color.white);
        g.fillOval(1, 1, d, d);
        g.setColor(Color.black);
        g.drawOval(1, 1, d, d);
        double angle = Math.toRadians(current_step * degrees);
        g.setColor(Color.red.darker());
        // Screen y grows downward, so y subtracts the cosine; angle 0 points to 12 o'clock and the
        // tip stays 4 pixels inside the rim.
        g.drawLine(c, c, c + (int) Math.round((c - 4) * Math.sin(angle)), c - (int) Math.round((c - 4) * Math.cos(angle)));
        g.fillOval(c - 2, c - 2, 5, 5);
    }
}
