/**
 * State of the short dipole driven by I(t) = I0 cos(wt): the time step, the display plane, the
 * chosen field quantity and the scaled field values Ex2 that Draw2DCanvasB shows.
 */
public class Trans_State {

    public static final int EXACT = 0, FAR_FIELD = 1, ERROR = 2, RADIAL = 3;

    public int Nx = 400;
    // wavelengths per pixel; the plot spans delta_lambda * Nx wavelengths
    public double delta_lambda = 0.05;
    public int Nt = 360;
    /**
     * Cosine sampled at each degree from 0 to Nt inclusive.
     */
    public double pulse[] = new double[Nt + 1];
    public int palettereference = 300;
    /**
     * Scans fill indices 1 to Nx; row and column 0 are never written.
     */
    public double Ex2[][] = new double[Nx + 1][Nx + 1];

    // ctime is wt in degrees, dtime its step, NTime the steps in one period
    public int ctime = 0;
    public int dtime = 2;
    /**
     * Computed once here; code that changes dtime must set NTime as well.
     */
    public int NTime = 360 / dtime;
    public double DT = Math.PI / 180;

    public double Dipole_Current = 1, Dipole_Charge = 0;
    public boolean IsThreshold, IsCoarser, IsElectric;

    // set by the window: the display plane and the quantity shown
    public boolean IsHorizontal = false;
    public int FieldType = FAR_FIELD;

    public Trans_State() {
        for (int i = 0; i <= Nt; i++)
            pulse[i] = Math.cos(i * DT);
    }

    public void increment() {
        ctime += dtime;
        // Keeps ctime in [0, 360) while dtime is at most 360; 358 plus 2 gives 0.
        if (ctime >= 360)
            ctime -= 360;
    }

    /** Magnetic field H_phi at wt = ctime * DT. */
    public void ScanTransientCurrent() {
        scan(false);
    }

    /** Electric field, E_theta or E_R, at wt = ctime * DT. */
    public void ScanTransientVoltage() {
        scan(true);
    }

    private void scan(boolean electric) {
        // ctime 90 gives wt = pi/2, current 0 and charge 1.
        double wt = ctime * DT;
        Dipole_Current = Math.cos(wt);
        Dipole_Charge = Math.sin(wt);
        double max = 0;
        // built apart and swapped in whole, so a paint never shows the unscaled values
        double field[][] = new double[Nx + 1][Nx + 1];
        for (int j = 1; j <= Nx; j++)
            for (int k = 1; k <= Nx; k++) {
                // Pixel (Nx/2, Nx/2) is the dipole; v grows upward as k falls.
                double u = (j - Nx / 2) * delta_lambda;
                double v = (Nx / 2 - k) * delta_lambda;
                double r = Math.sqrt(u * u + v * v);
                double rho = 2 * Math.PI * r, psi = wt - rho;
                // At r = 0 these are NaN; the r == 0 branch below sets that pixel to 0.
                double s = IsHorizontal ? 1 : Math.abs(u) / r;
                double c = IsHorizontal ? 0 : v / r;
                double near = Math.cos(psi) / (rho * rho);
                double far = -Math.sin(psi) / rho;
                // Only the electric field has the 1/rho^3 term.
                double quasi = electric ? Math.sin(psi) / (rho * rho * rho) : 0;
                double value;
                if (r == 0)
                    value = 0;
                else if (electric && FieldType == RADIAL)
                    value = 2 * c * (near + quasi);
                else if (FieldType == FAR_FIELD)
                    value = s * far;
                else if (FieldType == ERROR)
                    value = s * (near + quasi);
                else
                    value = s * (near + far + quasi);
                field[j][k] = value;
                // the near field diverges at the centre; scale on r >= 1 wavelength
                if (r >= 1 && Math.abs(value) > max)
                    max = Math.abs(value);
            }
        for (int j = 1; j <= Nx; j++)
            for (int k = 1; k <= Nx; k++)
                field[j][k] = max == 0 ? 0 : palettereference * field[j][k] / max;
        Ex2 = field;
    }

    public void ScanRandom() {
        // Writes into the current Ex2 in place, values in [-palettereference, palettereference).
        for (int j = 1; j <= Nx; j++)
            for (int k = 1; k <= Nx; k++)
                Ex2[j][k] = (2 * Math.random() - 1) * palettereference;
    }
}
