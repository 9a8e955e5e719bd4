import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

/**
 * Drawing helpers: arrowheads, thick lines and circles, and labels with italic symbols,
 * subscripts and superscripts. Unless a Color is passed, the Graphics' current colour is used.
 */
public class MaestroG {

    // arrowhead base corners relative to the tip, for types 5 up, 6 down, 7 right, 8 left, 10 down-left
    private static final int[][] ARROW = { { -4, 8, 4, 8 }, { -4, -8, 4, -8 }, { -8, -4, -8, 4 },
            { 8, -4, 8, 4 }, { 3, -9, 9, -3 } };

    public static void drawArrow(int x, int y, int type, Graphics g) {
        // Types 5 to 8 pick rows 0 to 3, 10 picks row 4, and 9 also lands on row 4; any other type
        // throws ArrayIndexOutOfBoundsException.
        int[] d = ARROW[type == 10 ? 4 : type - 5];
        // A filled triangle with its tip at (x, y).
        g.fillPolygon(new int[] { x, x + d[0], x + d[2] }, new int[] { y, y + d[1], y + d[3] }, 3);
    }

    public static void drawLineThick(Graphics g, double x1, double y1, double x2, double y2, int thick, Color c) {
        stroke(g, new Line2D.Double(x1, y1, x2, y2), thick, c);
    }

    public static void fillCircleThick(Graphics g, double xc, double yc, double r, int thick, Color c) {
        g.setColor(c);
        ((Graphics2D) g).fill(new Ellipse2D.Double(xc - r, yc - r, 2 * r, 2 * r));
    }

    public static void drawCircleThick(Graphics g, double xc, double yc, double r, int thick, Color c) {
        stroke(g, new Ellipse2D.Double(xc - r, yc - r, 2 * r, 2 * r), thick, c);
    }

    private static void stroke(Graphics g, java.awt.Shape shape, int thick, Color c) {
        Graphics2D g2 = (Graphics2D) g;
        Stroke old = g2.getStroke();
        g2.setColor(c);
        g2.setStroke(new BasicStroke(thick));
        g2.draw(shape);
        // The old stroke is put back so later drawing keeps its width; the colour stays c.
        g2.setStroke(old);
    }

    /** A disc of diameter d centred at (x, y). */
    public static void fillCircle(int x, int y, int d, Graphics g) {
        // Integer halving: for odd d the disc sits half a pixel off, e.g. d = 5 at x = 10 spans 8
        // to 13.
        g.fillOval(x - d / 2, y - d / 2, d, d);
    }

    public static void drawCircle(int x, int y, int d, Graphics g) {
        g.drawOval(x - d / 2, y - d / 2, d, d);
    }

    public static void subscripterItalic(String a, String sub, String rest, Graphics g, int size, int x, int y) {
        // Each piece starts at the x the previous one ended on, so the parts join without gaps.
        x = text(g, a, Font.ITALIC, size, x, y);
        x = sub(g, sub, size, x, y);
        text(g, rest, Font.PLAIN, size, x, y);
    }

    public static void subsubsupItalic(String a, String aSub, String b, String bSub, String c, String cSup,
            String d, Graphics g, int size, int x, int y) {
        x = text(g, a, Font.ITALIC, size, x, y);
        x = sub(g, aSub, size, x, y);
        x = text(g, b, Font.ITALIC, size, x, y);
        x = sub(g, bSub, size, x, y);
        x = text(g, c, Font.PLAIN, size, x, y);
        // Superscript at two-thirds size, raised half the base size: size 12 gives 8 point, 6
        // pixels up.
        x = text(g, cSup, Font.PLAIN, size * 2 / 3, x, y - size / 2);
        text(g, d, Font.PLAIN, size, x, y);
    }

    public static void titlespecial(String a, String b, String c, String d, String e, Graphics g, int x, int y,
            int size) {
        x = text(g, a, Font.PLAIN, size, x, y);
        x = sub(g, b, size, x, y);
        x = text(g, c, Font.ITALIC, size, x, y);
        text(g, d + e, Font.PLAIN, size, x, y);
    }

    /** a italic with b as its subscript, then c and d. */
    public static void Custom(String a, String b, String c, String d, Graphics g, int size, int x, int y) {
        custom(a, Font.ITALIC, b, c, d, g, size, x, y);
    }

    /** As Custom, with a plain. */
    public static void Custom3(String a, String b, String c, String d, Graphics g, int size, int x, int y) {
        custom(a, Font.PLAIN, b, c, d, g, size, x, y);
    }

    private static void custom(String a, int style, String b, String c, String d, Graphics g, int size, int x, int y) {
        x = text(g, a, style, size, x, y);
        x = sub(g, b, size, x, y);
        text(g, c + d, Font.PLAIN, size, x, y);
    }

    private static int sub(Graphics g, String s, int size, int x, int y) {
        // Subscript at two-thirds size, lowered a third of the base size: size 12 gives 8 point at
        // y + 4.
        return text(g, s, Font.PLAIN, size * 2 / 3, x, y + size / 3);
    }

    /** Draws s at (x, y) and returns the x where the next piece starts. */
    private static int text(Graphics g, String s, int style, int size, int x, int y) {
        // The last font set stays on g after these helpers return.
        g.setFont(new Font("Serif", style, size));
        g.drawString(s, x, y);
        // Measured with the font just set, so the advance matches the size and style drawn.
        return x + g.getFontMetrics().stringWidth(s);
    }
}
