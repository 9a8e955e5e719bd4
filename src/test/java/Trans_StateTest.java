/*
 * Checks Trans_State's field scan against the dipole formulas, written out again here and
 * independent of the window. Every scan rescales its grid, so values are compared as ratios
 * between two pixels, or at points where the formulas force zero. Further tests cover the 300
 * peak, the phase of current and charge, the wrap of ctime, and the plot's colours for strong
 * positive and negative values.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class Trans_StateTest {

    // value of the chosen quantity at pixel (j, k) before scaling, from the dipole's formulas
    private static double field(Trans_State s, boolean electric, int j, int k) {
        // 200 is the centre Nx / 2 of the default 400-point grid; k grows downward, so v is
        // measured upward.
        double u = (j - 200) * s.delta_lambda, v = (200 - k) * s.delta_lambda;
        double r = Math.hypot(u, v), rho = 2 * Math.PI * r, psi = s.ctime * s.DT - rho;
        double sin = s.IsHorizontal ? 1 : Math.abs(u) / r, cos = s.IsHorizontal ? 0 : v / r;
        // The three terms are cos psi over rho squared, sin psi over rho, and sin psi over rho
        // cubed; the cubic term belongs to E only.
        double c2 = Math.cos(psi) / (rho * rho), s1 = Math.sin(psi) / rho, s3 = Math.sin(psi) / (rho * rho * rho);
        switch (s.FieldType) {
        case Trans_State.FAR_FIELD: return -sin * s1;
        case Trans_State.ERROR: return sin * (c2 + (electric ? s3 : 0));
        case Trans_State.RADIAL: return 2 * cos * (c2 + s3);
        default: return sin * (c2 - s1 + (electric ? s3 : 0));
        }
    }

    private static Trans_State scanned(boolean electric, int type, boolean horizontal) {
        Trans_State s = new Trans_State();
        s.ctime = 40;
        s.FieldType = type;
        s.IsHorizontal = horizontal;
        if (electric) s.ScanTransientVoltage(); else s.ScanTransientCurrent();
        return s;
    }

    @Test
    public void eachQuantityFollowsItsFormulaUpToTheCommonScale() {
        boolean[] electric = { false, false, false, true, true, true, true };
        int[] type = { Trans_State.EXACT, Trans_State.FAR_FIELD, Trans_State.ERROR,
                Trans_State.EXACT, Trans_State.FAR_FIELD, Trans_State.ERROR, Trans_State.RADIAL };
        for (int q = 0; q < type.length; q++) {
            Trans_State s = scanned(electric[q], type[q], false);
            // Ex2 = 300 * f / max, so the ratio of two pixels equals the ratio of their raw values
            // and the scale drops out; both pixels lie off the axis and more than a wavelength
            // from the centre.
            double ratio = s.Ex2[263][171] / s.Ex2[318][90];
            double expected = field(s, electric[q], 263, 171) / field(s, electric[q], 318, 90);
            assertEquals("quantity " + q, expected, ratio, 1e-9 * Math.abs(expected));
        }
    }

    @Test
    public void largestValueBeyondOneWavelengthIsScaledTo300() {
        Trans_State s = scanned(true, Trans_State.EXACT, false);
        double max = 0;
        for (int j = 1; j <= 400; j++)
            for (int k = 1; k <= 400; k++)
                if (Math.hypot(j - 200, 200 - k) * s.delta_lambda >= 1)
                    max = Math.max(max, Math.abs(s.Ex2[j][k]));
        assertEquals(300, max, 1e-9);
        // The centre pixel has r = 0 and is set to 0 rather than divided by zero.
        assertEquals(0, s.Ex2[200][200], 0);
    }

    @Test
    public void planeDecidesWhereTheFieldVanishes() {
        Trans_State vertical = scanned(false, Trans_State.EXACT, false);
        // Vertical plane with u = 0: on the dipole's axis sin theta is 0, so H vanishes.
        assertEquals(0, vertical.Ex2[200][120], 0);
        Trans_State horizontal = scanned(false, Trans_State.EXACT, true);
        // In the horizontal plane the field depends on r alone, and both points lie 80 pixels from
        // the centre.
        assertEquals(horizontal.Ex2[120][200], horizontal.Ex2[200][120], 1e-9);
        // Here cos theta is 0 everywhere, so every value is 0 and the zero max takes the guard
        // that avoids 0 / 0.
        Trans_State radial = scanned(true, Trans_State.RADIAL, true);
        for (int j = 1; j <= 400; j++)
            for (int k = 1; k <= 400; k++)
                assertEquals(0, radial.Ex2[j][k], 0);
    }

    @Test
    public void currentAndChargeFollowOmegaTAndTimeWraps() {
        Trans_State s = new Trans_State();
        // wt = 90 degrees, so cos gives a current of 0 and sin gives a charge of 1.
        s.ctime = 90;
        s.ScanTransientCurrent();
        assertEquals(0, s.Dipole_Current, 1e-12);
        assertEquals(1, s.Dipole_Charge, 1e-12);
        // 358 + 2 reaches 360 and wraps to 0.
        s.ctime = 358;
        s.increment();
        assertEquals(0, s.ctime);
    }

    @Test
    public void plotShowsPositiveFieldRedAndNegativeBlue() {
        Trans_State s = scanned(false, Trans_State.FAR_FIELD, false);
        Draw2DCanvasB plot = new Draw2DCanvasB(s);
        plot.setSize(405, 408);
        BufferedImage image = new BufferedImage(405, 408, BufferedImage.TYPE_INT_RGB);
        plot.paint(image.getGraphics());
        int red = 0, blue = 0;
        // past +-151 the palette is pure red or pure blue
        for (int j = 1; j < 400; j++)
            for (int k = 1; k < 400; k++) {
                // Grid point (j, k) lands at pixel (5 + j, 4 + k); the mask drops the alpha byte.
                int rgb = image.getRGB(5 + j, 4 + k) & 0xffffff;
                if (s.Ex2[j][k] > 151) { assertEquals(Color.red.getRGB() & 0xffffff, rgb); red++; }
                if (s.Ex2[j][k] < -151) { assertEquals(Color.blue.getRGB() & 0xffffff, rgb); blue++; }
            }
        assertEquals(true, red > 0 && blue > 0);
        // a narrower scanline still paints
        plot.setWidth(2);
        plot.paint(image.getGraphics());
    }
}
