/*
 * Draws into an offscreen image a thick red circle, centred horizontally and raised by its radius
 * from the vertical middle, then copies that image to the screen. The Trans_State passed to the
 * constructor is kept and read on every redraw, and the passed image is stored. paint creates the
 * buffer once and reuses it, update skips the background clear, and clear wipes the screen before
 * repainting from the buffer.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Current extends Panel implements ActionListener {

// FONTS & COLORS
  private static final Color bgcolor        = Color.white;
  private static final Font labfont      = new Font( "SanSerif", Font.PLAIN, 12 );
  private static final Font symbolfont      = new Font( "Symbol", Font.PLAIN, 12 );
  private static final Font normalfont      = new Font( "SanSerif", Font.PLAIN, 12 );
  private static final Font normalfont2      = new Font( "SanSerif", Font.PLAIN, 16 );
  private static final Font centerfont = new Font( "SanSerif", Font.BOLD, 12 );
  private static final Font centerfont2 = new Font( "SanSerif", Font.BOLD, 16);
  private static final Font textfont= new Font( "SanSerif", Font.PLAIN, 14 );

  private static final Font font_one      = new Font("Serif", Font.PLAIN, 20);
  private static final Font font_two      = new Font("Serif", Font.PLAIN, 40);

// CANVAS VARIABLES
  public TextField epsilon;
  private Paint paint;
  public Button bupdate;
  private Image im, image, image2, image3, image4, image8;
  private Graphics buf;
  /**
   * This shared state is read by drawCanvas on each redraw for its Dipole_Current value.
   */
  private Trans_State state;
  
  public Current(Image i, Trans_State s)  {

	state = s;  
    setLayout(null);
    setBackground(bgcolor);

    // Stored in image8; the other image fields stay unset here.
    image8 = i;
    
    ////////////////////////// Update Button  /////////////////////////////

    bupdate = new Button( "CLOSE" );
    bupdate.setBackground(new Color(240,240,255));
    bupdate.setBounds(240,150,70, 27);    

    Panel ps7 = new Panel();
    ps7.setBackground( Color.lightGray );
    // ps7 and ps8 are one and two pixels larger than the button on each side, giving it a
    // light-gray and then black frame.
    ps7.setBounds(239,149,72, 29);

    Panel ps8 = new Panel();
    ps8.setBackground( Color.black );
    ps8.setBounds(238,148,74, 31);
	
	bupdate.addActionListener(this);

  }


  public void paint(Graphics g) {
    // use an offscreen buffer to avoid excessive flickering effects
    if( (im == null)  ) 
    {
      // create an image and a graphics buffer for double buffering
      im = createImage(getSize().width, getSize().height);
      buf = im.getGraphics();
      drawCanvas( buf );
    }
    else 
    {  
      // this will happen any time after the first call to paint
      drawCanvas( buf );
    }
    // copy offscreen buffer to screen
    g.drawImage(im, 0, 0, null);
  }

  public void update(Graphics g) {
    // skip the default background clearing to avoid screen flickering
    paint(g);
  }

  public void clear()
  {
    // Clears the on-screen area directly; repaint then goes through update and paint, which copy
    // the buffer back.
    Graphics g = getGraphics();
    g.clearRect(0, 0, getSize().width, getSize().height);
    g.dispose();
    repaint();
  }

 public void drawCanvas(Graphics g) {

  Graphics2D g2 = (Graphics2D) g;


////////////// DRAW TITLE ///////////////////////////////
    g.setFont( font_one );

	double radius = 50;
	double xc = getSize().width/2.;
	// For a 400x300 panel, the centre is (200, 100): half the height, 150, minus the 50-pixel
	// radius.
	double yc = getSize().height/2. - radius;
	int a = 2;

	MaestroG.fillCircleThick(g, xc, yc, radius, a, Color.red);

	// Writes the current Dipole_Current value to standard output on every redraw, including each
	// repaint.
	System.out.println(state.Dipole_Current);
 }


  public void actionPerformed( ActionEvent e)  {
    if ( e.getSource() == bupdate) 
	{ 
	}
  }

}
