/**
 * Numeric helpers for the plots.
 */
public class MaestroA {

    /** v mapped linearly from [inMin, inMax] to [outMin, outMax]. */
    public static double mapper(double v, double outMax, double outMin, double inMax, double inMin) {
        // Output bounds come before input bounds; mapper(5, 100, 0, 10, 0) is 50, and inMax equal
        // to inMin divides by zero.
        return outMin + (v - inMin) * (outMax - outMin) / (inMax - inMin);
    }

    /** v rounded to the given number of decimals. */
    public static double rounder(double v, int digits) {
        double scale = Math.pow(10, digits);
        // rounder(3.14159, 2) rounds 314.159 to 314 and returns 3.14.
        return Math.round(v * scale) / scale;
    }
}
