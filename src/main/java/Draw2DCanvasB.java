/*
 * Renders the 401-by-401 grid of values in state.Ex2 as a false-colour image on a black canvas.
 * The constructor fills a 1024-entry palette whose bands depend on state.IsThreshold, and
 * redopalette rebuilds it, adding state.IsCoarser. Both paint and update run updatePixels: it
 * clamps each value, maps it to a palette index, writes packed RGB into rgbPixels, wraps that
 * buffer in a MemoryImageSource and draws the image. setWidth swaps in a narrower pixel buffer,
 * which the next paint fills.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

public class Draw2DCanvasB extends Canvas
{

  private final static Color  bgcolor  = new Color(0,0,0);
  private final static Color  acolor   = new Color(152,152,152);
  private final static Color  ccolor   = new Color(230,230,230);
  private Image               im;
  public int                  imax;
  public int                  is_new;
  private Image               im_palette;
  private MemoryImageSource   mis;
  /**
   * Packed RGB pixels in row-major order, with new_width pixels per row; updatePixels stores grid
   * cell (j, k) at index k*new_width+j.
   */
  private int                 rgbPixels[];
  private int                 rgb_palette_Pixels[];
  /**
   * Scanline length shared by the buffer indexing, the MemoryImageSource and newPixels; it starts
   * at width and only setWidth changes it.
   */
  private int                 new_width;
  private Color[]             colorArray;
  private Color[]             colorArray2;

  private final static int    width               = 400;
  private final static int    height              = 400;
  private final static int    palette_width       = 20;
  private final static int    palette_height      = 500;
  private final static int    LeftMargin          = 5;
  private final static int    RightMargin         = 20;
  private final static int    TopMargin           = 10;
  private final static int    BottomMargin        = 10;
  private final static int    LeftImageIndent     = 5;
  private final static int    LeftPaletteIndent   = 670;

  private int                 Nx                  = 400;
  private int                 Ny                  = 400;
  private int                 Nratio              = 1;
  private double              w[][];
  private int                 Npoints;

  private double              ymax;
  private double              ymin;
  private double              xmax;
  private double              xmin;
  private double              ypmax;
  private double              ypmin;

  private double              x[];
  private double              y[];
  private double              v[];

  private int                 xx[];
  private int                 yy[];
  private int                 yen[];

  private Trans_State         state;
  private boolean             DirtyFlag;


  public Draw2DCanvasB(Trans_State state1)
  {

    this.state = state1;

    setBackground(bgcolor);

    new_width = width;

    // One extra row and column so the grid's highest index, 400*400+400 = 160400, fits in the
    // 401*401 = 160801 entries.
    rgbPixels = new int[(width + 1) * (height + 1)];
    rgb_palette_Pixels = new int[(palette_width) * (palette_height)];
    // gradient of 1024 colors; calculated at once and referred to later

    colorArray = new Color[1024];
    colorArray2 = new Color[1024];
    DirtyFlag = true;

    xmin = 0.0e0;
    ymax = 1.0e0;
    ymin = -1.0e0;
    ypmax = 1.0e0;
    ypmin = 0.0e0;

    // With Nratio 1 this is one sample per time step plus the endpoint, e.g. Nt 1000 gives 1001
    // points.
    Npoints = (state.Nt / Nratio) + 1;

    try
    {
      x = new double[Npoints];
      y = new double[Npoints];
      xx = new int[Npoints];
      yy = new int[Npoints];
      yen = new int[Npoints];
    } catch(Exception e)
    {
      e.printStackTrace();
    }

    for(int i = 0; i < x.length; i++)
    {
      x[i] = i;
      // Reads every Nratio-th pulse sample, so state.pulse needs at least (Npoints-1)*Nratio+1
      // entries.
      y[i] = state.pulse[i * Nratio];
    }

    w = new double[Nx + 1][Ny + 1];
    imax = state.palettereference;

    if(state.IsThreshold)
    {

      // Threshold palette: solid blue, a stepped ramp to white, a white band, a stepped ramp to
      // red, then solid red. Example: i = 300 gives (300-246)/16*16 = 48, so Color(48, 48, 255).
      for(int i = 0; i < 246; i++)
        colorArray[i] = new Color(0, 0, 255);
      for(int i = 246; i < 502; i++)
        colorArray[i] = new Color(((i - 246) / 16) * 16, ((i - 246) / 16) * 16, 255);
      for(int i = 502; i < 522; i++)
        colorArray[i] = new Color(255, 255, 255);
      for(int i = 522; i < 778; i++)
        colorArray[i] = new Color(255, 240 - (((i - 522) / 16) * 16), 240 - (((i - 522) / 16) * 16));
      for(int i = 778; i < 1024; i++)
        colorArray[i] = new Color(255, 0, 0);
    } else
    {
      // Smooth palette with steps of one shade: i = 300 gives Color(44, 44, 255), and i = 600
      // gives Color(255, 167, 167).
      for(int i = 0; i < 256; i++)
        colorArray[i] = new Color(0, 0, 255);
      for(int i = 256; i < 512; i++)
        colorArray[i] = new Color(i - 256, i - 256, 255);
      for(int i = 512; i < 768; i++)
        colorArray[i] = new Color(255, 255 - (i - 512), 255 - (i - 512));
      for(int i = 768; i < 1024; i++)
        colorArray[i] = new Color(255, 0, 0);
    }
  }

  /**
   * Rebuilds colorArray in place from the current state flags; updatePixels reads the array on
   * every pass, so the change shows at the next repaint. Its band edges differ slightly from the
   * constructor's threshold table.
   */
  public void redopalette()
  {
    if(state.IsThreshold)
    {
      if(!state.IsCoarser)
      {
        // Finer threshold steps of 8: i = 771 gives 251 - (255/8)*8 = 251 - 248 = 3 in the green
        // and blue channels.
        for(int i = 0; i < 251; i++)
          colorArray[i] = new Color(0, 0, 255);
        for(int i = 251; i < 507; i++)
          colorArray[i] = new Color(((i - 251) / 8) * 8, ((i - 251) / 8) * 8, 255);
        for(int i = 507; i < 516; i++)
          colorArray[i] = new Color(255, 255, 255);
        for(int i = 516; i < 772; i++)
          colorArray[i] = new Color(255, 251 - (((i - 516) / 8) * 8), 251 - (((i - 516) / 8) * 8));
        for(int i = 772; i < 1024; i++)
          colorArray[i] = new Color(255, 0, 0);
      } else
      {
        // Coarser steps of 16: i = 775 gives 247 - 240 = 7 in the green and blue channels.
        for(int i = 0; i < 247; i++)
          colorArray[i] = new Color(0, 0, 255);
        for(int i = 247; i < 503; i++)
          colorArray[i] = new Color(((i - 247) / 16) * 16, ((i - 247) / 16) * 16, 255);
        for(int i = 503; i < 520; i++)
          colorArray[i] = new Color(255, 255, 255);
        for(int i = 520; i < 776; i++)
          colorArray[i] = new Color(255, 247 - (((i - 520) / 16) * 16), 247 - (((i - 520) / 16) * 16));
        for(int i = 776; i < 1024; i++)
          colorArray[i] = new Color(255, 0, 0);
      }

    } else
    {
      for(int i = 0; i < 256; i++)
        colorArray[i] = new Color(0, 0, 255);
      for(int i = 256; i < 512; i++)
        colorArray[i] = new Color(i - 256, i - 256, 255);
      for(int i = 512; i < 768; i++)
        colorArray[i] = new Color(255, 255 - (i - 512), 255 - (i - 512));
      for(int i = 768; i < 1024; i++)
        colorArray[i] = new Color(255, 0, 0);
    }
  }

  public void paint(Graphics g)
  {

    updatePixels(g);
  }

  private void updatePixels(Graphics g)
  {
    int j = 0;
    int k = 0;
    int IDash = 0;
    int IDot = 0;
    int i = 0;
    double maxim = 0.0;

    double epsilon = 1E-20;

    // Both grids cover indices 0..400. The copy loop starts at 1, so row 0 and column 0 keep 0.0,
    // which maps to the middle of the palette.
    double exa[][] = new double[401][401];
    int working_dipole[][] = new int[401][401];
    // The two checks below clamp every value into [BMIN, BMAX] = [-300, 300].
    double BMIN = -300.0E0;
    double BMAX = 300.0E0;

    // copy the field values and clamp them to the colour scale range
    for(j = 1; j < 401; j++)
      for(k = 1; k < 401; k++)
      {
        // Reads indices 1..400 in each dimension, so state.Ex2 must be at least 401 by 401.
        exa[j][k] = state.Ex2[j][k];

        working_dipole[j][k] = 0;
        if(exa[j][k] > BMAX)
          exa[j][k] = BMAX;
        if(exa[j][k] < BMIN)
          exa[j][k] = BMIN;
      }
    for(j = 0; j < 401; j++)
      for(k = 0; k < 401; k++)
      {
        if(working_dipole[j][k] == 0)
        {
          // Collor points due to the scalefactor
          i = (int) MaestroA.mapper(exa[j][k], 1023.0, 0.0, BMAX, BMIN);

          rgbPixels[k * new_width + j] = colorArray[i].getRGB();

        } else if(working_dipole[j][k] == 1)
        {
          i = 255;
          rgbPixels[k * new_width + j] = new Color(0, 255, 0).getRGB();
        } else if(working_dipole[j][k] == 2)
        {
          i = 255;
          rgbPixels[k * new_width + j] = new Color(255, 255, 0).getRGB();

        }

        // Marks the cell at column 200, row 200 white. It runs after each cell's own write, so the
        // final value is white whatever Ex2 holds there.
        rgbPixels[200 * new_width + 200] = new Color(255, 255, 255).getRGB();

      } // k loop
    // j loop
    // graphics here

    double exaPrevious[][] = null;
    // Width new_width, height 400, offset 0 and scan new_width match the k*new_width+j layout of
    // rgbPixels.
    mis = new MemoryImageSource(new_width, height, rgbPixels, 0, new_width);

    // Animated mode lets later newPixels calls push buffer changes to the image's consumers, and
    // only the given rectangle is resent.
    mis.setAnimated(true);
    mis.setFullBufferUpdates(false);

    im = createImage(mis);

    // Centres the 400-pixel image vertically, e.g. a 500-pixel-high canvas gives a top offset of
    // 50.
    g.drawImage(im, LeftImageIndent, (getSize().height - height) / 2, this);

  }

  private void drawImage(Graphics g)
  {
    g.drawImage(im, LeftImageIndent, (getSize().height - height) / 2, this);
  }

  public void setDirtyFlag(boolean DF)
  {
    DirtyFlag = DF;
  }

  /**
   * setWidth shrinks the scanline by ratio. Example: ratio 2 gives new_width 200 and a buffer of
   * 201*401 ints, which holds the 401x401 loop's last index, 400*200+400.
   */
  public void setWidth(double ratio)
  {
    new_width = (int) (width / ratio);

    rgbPixels = new int[(new_width + 1) * (height + 1)];

  }

  /**
   * Runs the full pixel rebuild, which already draws, then signals the whole new_width by height
   * region changed and draws im once more.
   */
  public void update(Graphics g)
  {

    updatePixels(g);

    mis.newPixels(0, 0, new_width, height);

    drawImage(g);
  }
}
