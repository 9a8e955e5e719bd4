import java.awt.Font;
import java.awt.Graphics;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws a string in which *subscript* ... *end-subscript* and *superscript* ... *end-superscript*
 * mark text to be set smaller and lower or higher. The markers are not drawn.
 */
public class STR {

    private static final Pattern MARK = Pattern.compile("\\*(end-)?(sub|super)script\\*");

    public static void displayString(String s, Graphics g, int x, int y) {
        Font font = g.getFont();
        Font small = font.deriveFont(font.getSize2D() * 0.7f);
        Matcher m = MARK.matcher(s);
        int last = 0, rise = 0;
        while (true) {
            boolean found = m.find();
            // Text before the next marker, or everything left after the last one; adjacent markers
            // give an empty piece of no width.
            String piece = s.substring(last, found ? m.start() : s.length());
            g.setFont(rise == 0 ? font : small);
            g.drawString(piece, x, y + rise);
            x += g.getFontMetrics().stringWidth(piece);
            if (!found)
                break;
            // An end marker of either kind returns to the baseline, so markers do not nest; at 12
            // point, sub drops 4 pixels and super rises 6.
            rise = m.group(1) != null ? 0 : m.group(2).equals("sub") ? font.getSize() / 3 : -font.getSize() / 2;
            last = m.end();
        }
        // Puts back the caller's font, which the loop replaced.
        g.setFont(font);
    }
}
