/*
 * Draws a diagram of a dipole on a white canvas: two shaded spheres, a vertical current arrow
 * between them, sign markers, a dimension line labelled "l" and the label "I ( t )". Every length
 * comes from Nx. Sphere colours come from state.Dipole_Charge, and arrow colour, size and
 * direction come from state.Dipole_Current. paint creates an offscreen image on its first call,
 * redraws the whole diagram into it through updatePixels, then copies it to the screen, and update
 * goes through paint. The fields go and previous carry values from one frame to the next.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.MemoryImageSource;

public class DrawCurrent extends Canvas
{

  private final static Color  bgcolor    = new Color(255,255,255);
  private Image               im;
  public int                  imax;
  public int                  is_new;
  private MemoryImageSource   mis;
  private int                 rgbPixels[];

  private int                 new_width;
  private Color[]             colorArray;
  private Graphics            buf;

  private final static int    width      = 606;
  private final static int    height     = 606;
  private final static int    palette_width  = 20;
  private final static int    palette_height = 500;
  private final static int    LeftImageIndent = 5;

  /**
   * Nx alone sets the diagram geometry; Ny only sizes w.
   */
  private int                 Nx         = 273;
  private int                 Ny         = 248;
  private int                 Nratio     = 1;
  /**
   * Holds the arrow half-length -length*Dipole_Current from the last frame; it is public for
   * callers to read.
   */
  public double previous  = 0.0;
  private double              w[][];
  /**
   * 1 after a frame with positive charge and 0 after a negative one; it decides whether the old
   * sign markers are painted over in white.
   */
  private int                 go  = 0;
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


  public DrawCurrent(Trans_State state1)
  {

    this.state = state1;

    setBackground(bgcolor);

    new_width = width;

    // Sized (606+1)*(606+1); setWidth later replaces it with a buffer of a different size.
    rgbPixels = new int[(width + 1) * (height + 1)];
  
    // gradient of 1024 colors; calculated at once and referred to later

    colorArray = new Color[1024];
    
    DirtyFlag = true;

    xmin = 0.0e0;
    ymax = 1.0e0;
    ymin = -1.0e0;
    ypmax = 1.0e0;
    ypmin = 0.0e0;

    // One entry per time step plus the endpoint when Nratio is 1; y below needs state.pulse to
    // have at least Nt+1 entries.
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
      y[i] = state.pulse[i * Nratio];
    }

    w = new double[Nx + 1][Ny + 1];
    imax = state.palettereference;
 
    // Threshold bands use steps of 16, with a white band at 503..519; the other table ramps one
    // shade per index.
    if(state.IsThreshold)
    {

      for(int i = 0; i < 247; i++)
        colorArray[i] = new Color(0, 0, 255);
      for(int i = 247; i < 503; i++)
        colorArray[i] = new Color(((i - 247) / 16) * 16, ((i - 247) / 16) * 16, 255);
      for(int i = 503; i < 520; i++)
        colorArray[i] = new Color(255, 255, 255);
      for(int i = 520; i < 776; i++)
        colorArray[i] = new Color(255, 240 - (((i - 520) / 16) * 16), 240 - (((i - 520) / 16) * 16));
      for(int i = 776; i < 1024; i++)
        colorArray[i] = new Color(255, 0, 0);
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
  
  /**
   * The offscreen image takes the canvas size at the first paint and is reused afterwards, so each
   * frame is drawn whole off screen and then copied in one drawImage call.
   */
  public void paint(Graphics g)
  {
    
    if(im == null)
    {
      im = createImage(getSize().width, getSize().height);
      buf = im.getGraphics();
    
      updatePixels(buf);
    }
    else
    {
      updatePixels(buf);
    }
    
    g.drawImage(im, 0, 0, null);
  }

  private synchronized void updatePixels(Graphics g)
  {
    // The offscreen graphics must be a Graphics2D for the antialiasing hints below.
    Graphics2D g2 = (Graphics2D) g;

    g.setColor(Color.white);
    // Clears all but a 10-pixel border each frame, so nothing from the previous frame remains
    // inside it.
    g.fillRect(10,10,getSize().width-20,getSize().height-20);
    
    Color color1 = new Color(255,255,255);
    Color color2 = new Color(255,255,255);
    // With Nx = 273: length = 36.4, xJoin = yLeftJoin = 136.5, rcircle = 22.75, ytop =
    // 136.5-36.4-22.75-7 = 70.35 and ybot = 202.65.
    double length = (double)(4*Nx)/30;
    double istart = -length*state.Dipole_Current;
    double xJoin = (double)Nx/2;
    double yLeftJoin = (double)Nx/2; //middle
    double rcircle = (double)Nx*25/300;
    double ytop = yLeftJoin - length - rcircle - 7;
    double ybot = yLeftJoin + length + rcircle + 7;
   
    g.setColor(Color.black);
    
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    
    // The cast applies before the integer scaling: (int)136.5 = 136, so the ticks span x 176..204
    // and the vertical line sits at x 190.
    g.drawLine((int)(xJoin)*13/10,(int)ytop,(int)(xJoin)*15/10,(int)ytop);
    g.drawLine((int)(xJoin)*13/10,(int)ybot,(int)(xJoin)*15/10,(int)ybot);
    
    g.drawLine((int)(xJoin)*14/10,(int)ytop,(int)(xJoin)*14/10,(int)ybot);
    MaestroG.drawArrow((int)(xJoin)*14/10,(int)ytop+10,5,g);
    MaestroG.drawArrow((int)(xJoin)*14/10,(int)ybot-10,6,g);
    
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setFont(new Font("Serif", Font.ITALIC, 24));
    g.setColor(Color.black);

    // Places "l" at x 204, level with the midpoint between the spheres.
    g.drawString("l",(int)(xJoin)*15/10,(int)(ytop+ybot)/2);
    
    g.setColor(Color.black);
    g.setFont(new Font("Serif", Font.ITALIC, 24));
    g.drawString("I ( t )",(int)(xJoin)*40/100,(int)(ytop+ybot)/2);
    // Positive charge tints the top sphere red and the bottom one blue. Example: charge 0.5 gives
    // 255*50/100 = 127, so (255,127,127) on top and (127,127,255) below. A charge beyond ±1 makes
    // a channel negative, which Color rejects.
    if(state.Dipole_Charge >= 0)
    {   
    //rtop
    color1 = new Color(255,255*(100-(int)(state.Dipole_Charge*100))/100,255*(100-(int)(state.Dipole_Charge*100))/100);
    //rbottom
    color2 = new Color(255*(100-(int)(state.Dipole_Charge*100))/100,255*(100-(int)(state.Dipole_Charge*100))/100,255);
    }
    
    // Negative charge swaps the tints: charge -0.5 gives 127, so the bottom sphere is
    // (255,127,127) and the top one (127,127,255).
    if(state.Dipole_Charge < 0)
    {    
    //rbottom
    color2 = new Color(255,255*(100+(int)(state.Dipole_Charge*100))/100,255*(100+(int)(state.Dipole_Charge*100))/100);
    //rtop
    color1 = new Color(255*(100+(int)(state.Dipole_Charge*100))/100,255*(100+(int)(state.Dipole_Charge*100))/100,255);
    }
    
    // Fills are drawn before the gray outlines so the outlines stay on top.
    MaestroG.fillCircleThick(g,xJoin,ytop,rcircle,2,color1);
    MaestroG.fillCircleThick(g,xJoin,ybot,rcircle,2,color2);
    
    MaestroG.drawCircleThick(g,xJoin,ytop,rcircle,2,Color.gray);
    MaestroG.drawCircleThick(g,xJoin,ybot,rcircle,2,Color.gray);
    
    // The sign markers are centred 40 pixels left of the sphere centres, at x 96.5.
    int temp = 40;
    // Draws a plus on the top sphere and a minus on the bottom one. When the previous frame was
    // negative (go == 0, as at start), both marker areas are first covered by 6-pixel white
    // strokes, which hide the old 3-pixel black strokes.
    if(state.Dipole_Charge > 0)
    {
      if(go == 0)
      {
        MaestroG.drawLineThick(g,xJoin-5-temp,ytop,xJoin+5-temp,ytop,6,Color.white);
        MaestroG.drawLineThick(g,xJoin-temp,ytop-5,xJoin-temp,ytop+5,6,Color.white);
        
        MaestroG.drawLineThick(g,xJoin-5-temp,ybot,xJoin+5-temp,ybot,6,Color.white);
        MaestroG.drawLineThick(g,xJoin-temp,ybot-5,xJoin-temp,ybot+5,6,Color.white);
      }
      MaestroG.drawLineThick(g,xJoin-5-temp,ytop,xJoin+5-temp,ytop,3,Color.black);
      MaestroG.drawLineThick(g,xJoin-temp,ytop-5,xJoin-temp,ytop+5,3,Color.black);
      
      MaestroG.drawLineThick(g,xJoin-5-temp,ybot,xJoin+5-temp,ybot,3,Color.black);
      
     
      go=1;
    }
      
    // At zero charge both markers are painted white, and go keeps its value.
    if(state.Dipole_Charge == 0)
    {
        MaestroG.drawLineThick(g,xJoin-5-temp,ytop,xJoin+5-temp,ytop,6,Color.white);
        MaestroG.drawLineThick(g,xJoin-temp,ytop-5,xJoin-temp,ytop+5,6,Color.white);
        
        MaestroG.drawLineThick(g,xJoin-5-temp,ybot,xJoin+5-temp,ybot,6,Color.white);
        MaestroG.drawLineThick(g,xJoin-temp,ybot-5,xJoin-temp,ybot+5,6,Color.white);
        
    }
    else if(state.Dipole_Charge < 0)
    {
      // Draws a plus on the bottom sphere and a minus on the top one, first painting over the
      // previous positive markers when go == 1.
      if(go == 1)
      {
        MaestroG.drawLineThick(g,xJoin-5-temp,ytop,xJoin+5-temp,ytop,6,Color.white);
        MaestroG.drawLineThick(g,xJoin-temp,ytop-5,xJoin-temp,ytop+5,6,Color.white);
        
        MaestroG.drawLineThick(g,xJoin-5-temp,ybot,xJoin+5-temp,ybot,6,Color.white);
        MaestroG.drawLineThick(g,xJoin-temp,ybot-5,xJoin-temp,ybot+5,6,Color.white);
      }
      MaestroG.drawLineThick(g,xJoin-5-temp,ybot,xJoin+5-temp,ybot,3,Color.black);
      MaestroG.drawLineThick(g,xJoin-temp,ybot-5,xJoin-temp,ybot+5,3,Color.black);
      
      MaestroG.drawLineThick(g,xJoin-5-temp,ytop,xJoin+5-temp,ytop,3,Color.black);
      
      
      go=0;
    }
    // istart = -length*current, so a positive current makes the arrowhead end above yLeftJoin.
    // Example: current 0.5 gives istart = -18.2, a line from y 154.7 to 118.3, and barbs 8 pixels
    // below the tip, so the arrow points up.
    if(state.Dipole_Current > 0)
    {
      color1 = new Color(255,255*(1-(int)Math.abs(state.Dipole_Charge)),255*(1-(int)Math.abs(state.Dipole_Charge)));
      color2 = new Color(255*(1-(int)Math.abs(state.Dipole_Charge)),255*(1-(int)Math.abs(state.Dipole_Charge)),255);
      // Currents below 0.25 in size get a 3-pixel shaft, with a small head only above 0.05; larger
      // ones get a 5-pixel shaft and a bigger head.
      if(Math.abs(state.Dipole_Current) < 0.25)
      {
        MaestroG.drawLineThick(g,xJoin,yLeftJoin-istart,xJoin,yLeftJoin+istart,3,Color.red);
        if(Math.abs(state.Dipole_Current) > 0.05)
        {
          MaestroG.drawLineThick(g,xJoin,yLeftJoin+istart,xJoin-2,yLeftJoin+istart+4,3,Color.red);
          MaestroG.drawLineThick(g,xJoin,yLeftJoin+istart,xJoin+2,yLeftJoin+istart+4,3,Color.red);
        }
      }
      else
      {
        MaestroG.drawLineThick(g,xJoin,yLeftJoin-istart,xJoin,yLeftJoin+istart,5,Color.red);
        MaestroG.drawLineThick(g,xJoin,yLeftJoin+istart,xJoin-4,yLeftJoin+istart+8,5,Color.red);
        MaestroG.drawLineThick(g,xJoin,yLeftJoin+istart,xJoin+4,yLeftJoin+istart+8,5,Color.red);
      }
    }
    else
    {
     
      // Also taken at zero current, which gives a zero-length blue shaft and no head. Otherwise
      // istart is positive, the tip is below centre and the barbs rise, so the arrow points down.
      if(Math.abs(state.Dipole_Current) < 0.25)
      {
        MaestroG.drawLineThick(g,xJoin,yLeftJoin-istart,xJoin,yLeftJoin+istart,3,Color.blue);
        if(Math.abs(state.Dipole_Current) > 0.05)
        {
          MaestroG.drawLineThick(g,xJoin,yLeftJoin+istart,xJoin-2,yLeftJoin+istart-4,3,Color.blue);
          MaestroG.drawLineThick(g,xJoin,yLeftJoin+istart,xJoin+2,yLeftJoin+istart-4,3,Color.blue);
        }
      }
      else
      {
        MaestroG.drawLineThick(g,xJoin,yLeftJoin-istart,xJoin,yLeftJoin+istart,5,Color.blue);
        MaestroG.drawLineThick(g,xJoin,yLeftJoin+istart,xJoin-4,yLeftJoin+istart-8,5,Color.blue);
        MaestroG.drawLineThick(g,xJoin,yLeftJoin+istart,xJoin+4,yLeftJoin+istart-8,5,Color.blue);
      }
      
    }
    
    previous = -length*state.Dipole_Current;
    
    
  }

  public synchronized void setDirtyFlag(boolean DF)
  {
    DirtyFlag = DF;
  }

  /**
   * Example: ratio 2 gives new_width 303 and a buffer of (int)(303.0*606) = 183618 ints.
   */
  public synchronized void setWidth(double ratio)
  {
    new_width = (int) (width / ratio);

    rgbPixels = new int[(int) (width / ratio * width)];

  }

  /**
   * Redraws through paint, so the offscreen image is rebuilt and copied in one step.
   */
  public synchronized void update(Graphics g)  
  {

    paint(g);  
  }
}
