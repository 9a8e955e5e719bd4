import java.awt.AlphaComposite;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Registers itself as its own MouseListener in the constructor, so no outside listener wiring is
 * needed.
 */
public class NewGuideCanvas2 extends Canvas implements MouseListener				
{
    private static final Color ccolor1 = new Color(50,204,153);//green (line and emphasize color)
    private static final Color  bgcolor = Color.white;
	private static final Color bgcolor2 = new Color(255,255,250);
	private static final Color medium1Color = Color.yellow;
	private static final Color medium2Color = Color.cyan;



    private static final int LeftMargin = 20;
    private static final int RightMargin = 10;
    private static final int TopMargin = 10;
    private static final int BottomMargin = 10;
    private static final Font labfont = new Font("SanSerif", Font.PLAIN, 10); //small label
	private static final Font symbolfont= new Font("Serif", Font.PLAIN, 16); //math symbol
    private static final Font labfont2 = new Font("Serif", Font.BOLD, 16); //large label
    private static final Font labfont4 = new Font("Serif", Font.PLAIN, 12); //large label
	private static final Font labfont3 = new Font("SanSerif", Font.PLAIN, 12); //medium label	
	private static final Font Jfont= new Font("Serif", Font.ITALIC, 26); //large italic
	private static final Font Jfont2= new Font("SanSerif", Font.ITALIC, 18); //large italic



    private int yBottom;    

    /**
     * Index 0 of x and y holds the canvas centre, written at the start of each draw3D frame; the
     * constructor sizes both arrays to five.
     */
    private int [] x;
    private int [] y;
	
    /**
     * Frequency in hertz; with epsilon_r it sets wavelength = light_velocity / frequency /
     * sqrt(epsilon_r).
     */
    private double frequency;
    private double epsilon_r,epsilon_r0,mu_r;
    private double phase_velocity,phase_velocity0;
    private double wavelength;
    /**
     * Distance in metres, point_distance wavelengths; recomputed together with wavelength in each
     * draw3D call.
     */
    private double distance;
    private double point_distance;//measured in wavelength
	private double theta_angle;
	private double phi_angle;


	/**
	 * Free-space permittivity (F/m) and permeability (H/m); light_velocity = 1/sqrt(epsilon0*mu0)
	 * comes out at about 2.998E8 m/s.
	 */
	private static final double epsilon0 = 8.8541878176E-12;
    private static final double mu0 = 1.25663706144E-6; 
    private static final double light_velocity = Math.sqrt(1/(epsilon0*mu0));

    
    /**
     * Off-screen image and its Graphics, created together on the first paint at the canvas size of
     * that moment and reused for every later frame.
     */
    private Image im;
    private Graphics buf;
    
    private String stmp;
    private double temp;
	
    /**
     * Set by mouse events: IsFocusOn flips on each click, and IsTopoOn is true while the pointer
     * is over the canvas.
     */
    private boolean IsFocusOn,IsTopoOn;
	/**
	 * Chooses the draw3D layout: true draws the wide horizontal plane and puts the field arrows on
	 * the equator ellipse rim; false draws the tall vertical plane and puts them on the sphere
	 * point set by theta_angle and phi_angle.
	 */
	private boolean planeH=false;
	public boolean Is3D;
	

    
    /**
     * Starts in free space (epsilon_r = mu_r = 1) at 1 GHz, with the point ten wavelengths away at
     * theta = phi = 45 degrees; planeH keeps its false initializer, so the vertical-plane layout
     * is drawn first.
     */
    public NewGuideCanvas2() {
	super();
	IsFocusOn=false;IsTopoOn=false;
	setBackground(bgcolor2);
	this.x = new int[5];
	this.y = new int[5];
	addMouseListener(this);//enable mouse
	epsilon_r0=epsilon_r=1.0;
	mu_r=1.0;


	frequency = 1.0E9;
	point_distance = 10;
	phi_angle = 45;
	theta_angle = 45;


	Is3D= true;

	
	// Worked example: 2.998E8 / 1.0E9 / sqrt(1) is about 0.2998 m, so distance is about 2.998 m
	// for point_distance 10.
	wavelength = light_velocity/frequency/Math.sqrt(epsilon_r);
	distance = point_distance*wavelength;
    }

	
    /**
     * Clears the given Graphics, then renders the frame; paint passes it the off-screen buffer,
     * not the screen.
     */
    public void drawCanvas(Graphics g) {
		g.clearRect(0, 0, getSize().width, getSize().height);
		draw3D(g);
    }


    /**
     * Draws a gray line from (px,py) to (qx,qy); type 1 adds a black copy one pixel lower and type
     * 2 one pixel to the right, giving a shadowed wire. Any other type leaves just the gray line,
     * and the colour is set to white afterwards.
     */
    private void drawWire(int px, int py, int qx, int qy, int type, Graphics bf) 
	{

	Graphics2D g2 = (Graphics2D)bf;
	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);


	bf.setColor(Color.gray);
	bf.drawLine(px, py, qx, qy);
	if (type == 1) {
	    bf.setColor(Color.black);
	    bf.drawLine(px, py + 1, qx, qy + 1);
	}

	else if (type == 2) {
	    bf.setColor(Color.black);
	    bf.drawLine(px + 1, py, qx + 1, qy);
	}
	bf.setColor(Color.white);
    }


    /**
     * Fills an a by b rectangle centred on (px,py), then edges it white on top and left and black
     * on bottom and right so it looks raised. a/2 truncates: a = 5 fills px-2 to px+2, and the
     * edges sit at px-2 and px+2.
     */
    private void draw3DRect(int px, int py, int a, int b, Color color2,Graphics bf) 
	{	
	//filled rectangle with 3D effect
	bf.setColor(color2);

	bf.fillRect(px - a/2, py - b/2, a, b);

	bf.setColor(Color.white);


	bf.drawLine(px - a/2, py - b/2, px + a/2, py - b/2);
	bf.drawLine(px - a/2, py - b/2, px - a/2, py + b/2);
	bf.setColor(Color.black);
	bf.drawLine(px - a/2, py + b/2, px + a/2, py + b/2);
	bf.drawLine(px + a/2, py - b/2, px + a/2, py + b/2);
	}

    /**
     * Same centring as draw3DRect, but a flat fill with no edges.
     */
    private void drawRect(int px, int py, int a, int b, Color color,Graphics bf) 
	{

	bf.setColor(color);

	bf.fillRect(px - a/2, py - b/2, a, b);
	}


    /**
     * Outlines a circle of radius r centred on (px,py); drawOval takes the top-left corner of the
     * bounding box, hence the shift by r.
     */
    private void drawCircle(int px, int py, int r, Color color,Graphics bf)
	{

	Graphics2D g2 = (Graphics2D)bf;
	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

	bf.setColor(color);
	bf.drawOval(px - r, py - r, 2*r,2*r);
	}
    /**
     * Filled twin of drawCircle; draw3D pairs the two to give its markers a black rim.
     */
    private void fillCircle(int px, int py, int r, Color color,Graphics bf)
	{
	Graphics2D g2 = (Graphics2D)bf;
	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

	bf.setColor(color);
	bf.fillOval(px - r, py - r, 2*r,2*r);
	}

	/**
	 * Outlines an ellipse centred on (px,py) with horizontal semi-axis a and vertical semi-axis b.
	 */
	private void drawEllipse(int px, int py, int a,int b, Color color,Graphics bf)
	{
		Graphics2D g2 = (Graphics2D)bf;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);	
		bf.setColor(color);
		bf.drawOval(px - a, py - b, 2*a,2*b);
	}


	/**
	 * Renders one frame into bf in a fixed order: border, centre, shared sizes and colours, then
	 * one of two layouts chosen by planeH. Each layout draws the ellipse, y axis, translucent
	 * plane, sphere outline, z axis, current arrow, x axis, marker and field arrows, and last the
	 * translucent phi and theta pies with their labels. Later shapes paint over earlier ones, so
	 * reordering steps changes what is covered.
	 */
	private void draw3D(Graphics bf) 
    {
		Graphics2D g2 = (Graphics2D)bf;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		// the reused buffer keeps the last frame's 0.8 alpha; each frame starts opaque
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));

		// Recomputed every frame, so a changed frequency or epsilon_r takes effect without any
		// other call.
		wavelength = light_velocity/frequency/Math.sqrt(epsilon_r);
		distance = point_distance*wavelength;


		// Clears one pixel short of the width and height; the border lines drawn next cover that
		// last row and column.
		bf.clearRect(0, 0, getSize().width-1, getSize().height-1);



		bf.setColor(Color.black);
		//bottom
		bf.drawLine(  0,     getSize().height-1,     getSize().width-1,       getSize().height-1);
		//side
		bf.drawLine(getSize().width-1,  0,  getSize().width-1,  getSize().height-1);
		bf.drawLine(0,  0,  getSize().width-1,0);
		bf.drawLine(0,  0,      0,     getSize().height-1);	

		// Centre of the drawing; every shape below is placed relative to it.
		x[0] = getSize().width/2;
		y[0] = getSize().height/2;


		//math symbol
		
		bf.setColor(new Color(150, 0, 0));//brown
		
		bf.setFont(symbolfont);
		FontMetrics fontMetrics = bf.getFontMetrics();		

		//greek symbol
		String stlambda = "\u03BB";
		String stheta = "\u03B8";
		String stphi = "\u03C6";
		String stdegree = "\u00BA";//degree of angle
		
		
		bf.setFont(labfont4);
		fontMetrics = bf.getFontMetrics();		

		int x_left_oval = (3*x[0]/4)+x[0];
		int y_left_oval = 30;
		int x_label = (3*x[0]/4)+x[0];

		bf.setFont(new Font("SanSerif", Font.PLAIN, 12));

		//radius of the drawn sphere and its ellipse
		int r_oval = getSize().height/2-40;
		// Sizes follow the canvas height: for height 400, r_oval and rx_oval are 160, ry_oval is
		// 53, which flattens the equator into a tilted-looking ellipse, and a_arrow is 166.
		int rx_oval = r_oval;
		int a_arrow = getSize().height*5/12;
		int ry_oval = r_oval/3;

		
		Color CZ_Color = new Color(230, 230, 230);

		Color CZ_Triangle1 = Color.red;
		Color CZ_Triangle2 = new Color(190, 190, 190);
		Color CZ_Ellipse = new Color(200, 255, 255);
		Color CZ_Ellipse2 = new Color(220, 255, 255);
		Color CZ_Ellipse3 = new Color(155, 155, 255);//much blue
		
		Color CZ_APPH1 = new Color(255, 220, 000);//yellow
		Color CZ_APPH2 = new Color(200, 200, 200);//gray

		
		Color CZ_eld = new Color(250, 10, 10);//red
		Color CZ_Triangle0 = new Color(250, 190, 190);
		
		Color CZ_Ellipse_c = new Color(120, 120, 120);//dark gray



		// The two branches repeat most of the geometry; a change to shared parts such as the phi
		// mapping or the axes has to be made in both.
		if(planeH == true){
			
			//draw ellipse
			drawEllipse(x[0],y[0],rx_oval,ry_oval,CZ_Color,bf);

			
			//
			//Y axis
			//
			
			bf.setColor(Color.black);
			// The y axis runs a_arrow pixels to the right of the centre, with the arrow drawn at
			// its far end.
			bf.drawLine(x[0],y[0],x[0]+a_arrow,y[0]);
			MaestroG.drawArrow(x[0]+a_arrow,y[0],7,bf);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			bf.setFont(Jfont2);
			bf.drawString("y", x[0]+a_arrow, y[0]-10);
			

			// Plane sizes come from the half-height: y[0] = 200 gives wx_pattern1 = 85 and
			// hy_pattern1 = 36; wx_pattern1 also sets the length of the x axis drawn below.
			int wx_pattern1=y[0]*3/7;
			int hy_pattern1=y[0]*2/11;
			// At 0.3 alpha the plane polygon stays see-through over the ellipse.
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));
			Polygon p1 = new Polygon();
			Polygon p2 = new Polygon();
			

			p1.addPoint(x[0]-wx_pattern1, y[0]-hy_pattern1-rx_oval-3);
			p1.addPoint(x[0]+wx_pattern1, y[0]+hy_pattern1-rx_oval-3);
			p1.addPoint(x[0]+wx_pattern1, y[0]+hy_pattern1+rx_oval+3);
			p1.addPoint(x[0]-wx_pattern1, y[0]-hy_pattern1+rx_oval+3);

			
			// p2 is the wide horizontal plane: with the numbers above and rx_oval 160, its far
			// left corner lies 35*36/10 + 160 = 286 pixels left of centre, and its top and bottom
			// edges sit 45 pixels from the centre.
			p2.addPoint(x[0]-35*hy_pattern1/10-rx_oval, y[0]-wx_pattern1/2-3);
			p2.addPoint(x[0]+rx_oval-hy_pattern1, y[0]-wx_pattern1/2-3);
			p2.addPoint(x[0]+35*hy_pattern1/10+rx_oval, y[0]+wx_pattern1/2+3);
			p2.addPoint(x[0]-rx_oval+hy_pattern1, y[0]+wx_pattern1/2+3);
			

			bf.setColor(new Color(250, 250, 150));
			
			bf.fillPolygon(p2);
			bf.setColor(Color.red);
			bf.drawPolygon(p2);
			
			// Back to opaque before the sphere outline and axes, so of the shapes drawn here only
			// the plane is translucent.
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
		
		
			//
			//draw circle
			//
	   
			drawCircle(x[0],y[0],r_oval+1,CZ_Ellipse_c,bf);
			////////
			double rad = theta_angle*Math.PI/180;
			// sin_t scales the radius of the point's ring and cos_t its height; theta 45 gives
			// 0.707 for both.
			double sin_t = Math.sin(rad);
			double cos_t = Math.cos(rad);

			//rotate H symbol taking theta_angle into consideration
			int y_circle =getSize().height/2 -(int)(r_oval*cos_t);

			//map phi onto the angle along the drawn ellipse
			double phi_q1 = -108;
			double phi_q2 = -70;
			double phi_q3 = 70;
			double phi_q4 = 180;
			double phi_draw = 0;
			// Piecewise map from phi in degrees to the angle used on the drawn ellipse: 0 gives
			// -108, 45 gives -54, 90 gives 0, 180 gives 70, 270 gives 180 and 360 gives 252, which
			// is -108 one turn later. Values outside 0 to 360 match no branch and leave phi_draw
			// at 0.
			if(phi_angle>=0 && phi_angle<=90){
				phi_draw = phi_q1+phi_angle*108/90;
			}else if(phi_angle>90 && phi_angle<=180){
				phi_draw = (phi_angle-90)*70/90;
			}else if(phi_angle>180 && phi_angle<=270){
				phi_draw = phi_q3+(phi_angle-180)*110/90;
			}else if(phi_angle>270 && phi_angle<=360){
				phi_draw = phi_q4+(phi_angle-270)*72/90;
			}
			int x_phi = (int)(r_oval*Math.cos(phi_draw*Math.PI/180));
			double phi_rad = phi_draw*Math.PI/180;
			// Point on the sphere: its ring is rx_oval*sin_t wide and ry_oval*sin_t tall, centred
			// at y_circle, and sin(-phi_rad) sends positive drawn angles up the screen, where y
			// grows downward. Height 400, theta 45, phi 45 give y_circle 87, x_point x[0]+66 and
			// y_point 117.
			int x_point = (int)(x[0]+rx_oval*sin_t*Math.cos(phi_rad));
			int y_point = (int)(y_circle+ry_oval*sin_t*Math.sin(-phi_rad));
			// Same angle on the full equator ellipse; the same example gives x[0]+94 and 242.
			int x_ellipse = (int)(x[0]+rx_oval*Math.cos(phi_rad));
			int y_ellipse = (int)(y[0]+ry_oval*Math.sin(-phi_rad));
			int y_proj = (int)((double)x_point/x_ellipse*y_ellipse);
			int x_opposite = (int)(x[0]-rx_oval*Math.cos(phi_rad));
			int y_opposite = (int)(y[0]-ry_oval*Math.sin(-phi_rad));


			//draw Z axis arrow
			
			bf.setColor(Color.black);
			// The z axis runs from y 15 down to the centre.
			bf.drawLine(x[0],15,x[0],y[0]);
			MaestroG.drawArrow(x[0],15,5,bf);
			
			bf.setFont(Jfont2);
			bf.drawString("z", x[0]+9, 20);

			
			//
			//theta
			//

			bf.drawLine(x[0],y[0]+10,x[0],y[0]+r_oval+10);
			bf.drawLine(x[0],y[0]+10,x[0],y[0]);

			//////////////////////////
			
			int lx = 60;
			int dx = 5;
			int dy = 10;
			// Thick red current element, 120 pixels tall through the centre, with two short
			// strokes at its top forming the arrowhead.
			MaestroG.drawLineThick(bf,x[0],y[0]-lx,x[0],y[0]+lx,5,Color.red);
			MaestroG.drawLineThick(bf,x[0],y[0]-lx,x[0]-dx,y[0]-lx+dy,5,Color.red);
			MaestroG.drawLineThick(bf,x[0],y[0]-lx,x[0]+dx,y[0]-lx+dy,5,Color.red);
			
			//I

			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			bf.setColor(Color.red);
			bf.setFont(Jfont);
			bf.drawString("I", x[0]-6*dx,y[0]-lx+6*dy);
			bf.drawLine(x[0]-6*dx,y[0]-lx+4*dy-3,x[0]-3*dx,y[0]-lx+4*dy-3);
			MaestroG.drawArrow(x[0]-3*dx-5,y[0]-lx+4*dy-3,7,bf);

			
			//x axis
			
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

			bf.setColor(Color.black);
			// The x axis is a 45-degree diagonal running down and left, wx_pattern1 pixels each
			// way.
			bf.drawLine(x[0],y[0],x[0]-wx_pattern1,y[0]+wx_pattern1);
			bf.setFont(Jfont2);
			bf.drawString("x", x[0]-(wx_pattern1-5), y[0]+wx_pattern1+10);		
			MaestroG.drawArrow(x[0]-wx_pattern1+5,y[0]+wx_pattern1-5,10,bf);

			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

			bf.setColor(Color.blue);
			// In this layout the radius line ends on the equator ellipse, not on the sphere point.
			bf.drawLine(x[0],y[0],x_ellipse,y_ellipse);
			bf.setColor(CZ_Ellipse_c);
			// Two gray half arcs: the lower, front half of a flattened equator 54 pixels tall, and
			// the right half of a narrow meridian 100 pixels wide.
			bf.drawArc(x[0]-rx_oval,y[0]-27,2*rx_oval,54,180,180);
			bf.drawArc(x[0]-50,y[0]-rx_oval,100,2*rx_oval,90,-180);

			
			// Marker only on the lower, front half of the ellipse: phi up to 90 maps to -108..0
			// and phi from 270 maps to 180..252, where sin(-phi_rad) is zero or positive.
			if(phi_angle<=90 || phi_angle>=270){
				fillCircle(x_ellipse,y_ellipse,4,Color.green,bf);
				drawCircle(x_ellipse,y_ellipse,4,Color.black,bf);
				
			}
			

			//H phi component
			MaestroG.drawLineThick(bf,x_ellipse,y_ellipse
				,x_ellipse+32,y_ellipse-5,3,Color.blue.darker());
		
			// Head strokes of the H phi arrow, whose shaft ends 32 right and 5 up from the ellipse
			// point; the E theta and E R arrows below follow the same pattern with fixed pixel
			// offsets, so none of them turns with phi.
			MaestroG.drawLineThick(bf,x_ellipse+32,y_ellipse-5
				,x_ellipse+26,y_ellipse-6,3,Color.blue.darker());
			MaestroG.drawLineThick(bf,x_ellipse+32,y_ellipse-5
				,x_ellipse+26,y_ellipse-1,3,Color.blue.darker());
		
			//E Theta component
			MaestroG.drawLineThick(bf,x_ellipse,y_ellipse,x_ellipse-3,y_ellipse+38
				,3,Color.red.darker());
			MaestroG.drawLineThick(bf,x_ellipse-3,y_ellipse+38
				,x_ellipse-5,y_ellipse+31
				,3,Color.red.darker());
			MaestroG.drawLineThick(bf,x_ellipse-3,y_ellipse+38
				,x_ellipse-0,y_ellipse+31
				,3,Color.red.darker());
			
			//E R component
			MaestroG.drawLineThick(bf,x_ellipse,y_ellipse
				,x_ellipse+35,y_ellipse+14,3,Color.green.darker());
			MaestroG.drawLineThick(bf,x_ellipse+35,y_ellipse+14
				,x_ellipse+30,y_ellipse+9,3,Color.green.darker());
			MaestroG.drawLineThick(bf,x_ellipse+35,y_ellipse+14
				,x_ellipse+28,y_ellipse+14,3,Color.green.darker());
		

			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			bf.setColor(Color.blue.darker());
			// Subscripted labels sit just past each arrow tip, each in its arrow's colour.
			MaestroG.subscripterItalic("H","\u03C6","",bf,14,x_ellipse+37,y_ellipse-1);
			bf.setColor(Color.red.darker());
			MaestroG.subscripterItalic("E","\u03B8","",bf,14,x_ellipse+1,y_ellipse+43);
			bf.setColor(Color.green.darker());
			MaestroG.subscripterItalic("E","R","",bf,14,x_ellipse+32,y_ellipse+29);

		

			// Leaves the composite at 0.8 alpha for the angle pies and labels drawn after this
			// point in the frame; draw3D resets it at the next frame's start.
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.8f));
			//fill pie angle-pattern1
			bf.setColor(Color.yellow);
			// Phi pie: it starts at -108, the mapped angle for phi 0, and sweeps 108 + phi_draw
			// degrees, so it ends at the point's own angle; phi 45 gives a 54-degree sweep.
			bf.fillArc(x[0]-23,y[0]-10,46,20, -108, 108+(int)phi_draw);
			bf.setColor(new Color(155, 5, 155));
			bf.drawArc(x[0]-23,y[0]-10,46,20, -108, 108+(int)phi_draw);

			

			//fill pie angle-pattern2
			bf.setColor(Color.cyan);
			// Theta pie with a fixed 102-degree clockwise sweep from the top; the sweep is not
			// computed from theta_angle.
			bf.fillArc(x[0]-13,y[0]-22,28,46,90,-102);
			bf.setColor(new Color(155, 5, 155));
			bf.drawArc(x[0]-13,y[0]-22,28,46,90,-102);
		
			
		
			bf.setColor(Color.black);
			bf.setFont(Jfont2);
			
			// The Greek letters and R are drawn last, so they sit on top of the pies.
			bf.drawString("\u03C6", x[0]+6,y[0]+22);
			bf.setColor(Color.black); 
			bf.setFont(Jfont2);
			bf.drawString("\u03B8", x[0]+6+12,y[0]-15+8);		
			bf.setColor(Color.black); 
			bf.setFont(Jfont2);
			bf.drawString("R", x[0]+18+17,y[0]+15);


		}
		else{
			
			//draw ellipse
			drawEllipse(x[0],y[0],rx_oval,ry_oval,CZ_Color,bf);
			
			//Y axis
		

			bf.setColor(Color.black);
		
			bf.drawLine(x[0],y[0],x[0]+a_arrow,y[0]);
			MaestroG.drawArrow(x[0]+a_arrow,y[0],7,bf);
		


			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

		
			bf.setFont(Jfont2);
			bf.drawString("y", x[0]+a_arrow, y[0]-10);
		
			

			int wx_pattern1=y[0]*3/7;
			int hy_pattern1=y[0]*2/11;
			// As in the other layout, 0.3 alpha keeps the plane see-through; here it is p1 that
			// gets filled.
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));
			Polygon p1 = new Polygon();
			Polygon p2 = new Polygon();
		
			// p1 is the tall vertical plane, reaching rx_oval+3 above and below the centre and
			// wx_pattern1 to each side, sheared by hy_pattern1 so that its right edge sits
			// 2*hy_pattern1 lower.
			p1.addPoint(x[0]-wx_pattern1, y[0]-hy_pattern1-rx_oval-3);
			p1.addPoint(x[0]+wx_pattern1, y[0]+hy_pattern1-rx_oval-3);
			p1.addPoint(x[0]+wx_pattern1, y[0]+hy_pattern1+rx_oval+3);
			p1.addPoint(x[0]-wx_pattern1, y[0]-hy_pattern1+rx_oval+3);

			p2.addPoint(x[0]-35*hy_pattern1/10-rx_oval, y[0]-wx_pattern1/2-3);
			p2.addPoint(x[0]+rx_oval-hy_pattern1, y[0]-wx_pattern1/2-3);
			p2.addPoint(x[0]+35*hy_pattern1/10+rx_oval, y[0]+wx_pattern1/2+3);
			p2.addPoint(x[0]-rx_oval+hy_pattern1, y[0]+wx_pattern1/2+3);
			

			bf.setColor(new Color(250, 250, 150));
			bf.fillPolygon(p1);
			bf.setColor(Color.red);
			bf.drawPolygon(p1);

			
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
		
		
			///////////////////////////////
			//draw circle
	   
			drawCircle(x[0],y[0],r_oval+1,CZ_Ellipse_c,bf);
			////////
			double rad = theta_angle*Math.PI/180;
			double sin_t = Math.sin(rad);
			double cos_t = Math.cos(rad);

			//rotate H symbol with consideration of theta_angle
			int y_circle =getSize().height/2 -(int)(r_oval*cos_t);

			//map phi onto the angle along the drawn ellipse
			double phi_q1 = -108;
			double phi_q2 = -70;
			double phi_q3 = 70;
			double phi_q4 = 180;
			double phi_draw = 0;
			// Same phi mapping as the other branch; keep the two in step.
			if(phi_angle>=0 && phi_angle<=90){
				phi_draw = phi_q1+phi_angle*108/90;
			}else if(phi_angle>90 && phi_angle<=180){
				phi_draw = (phi_angle-90)*70/90;
			}else if(phi_angle>180 && phi_angle<=270){
				phi_draw = phi_q3+(phi_angle-180)*110/90;
			}else if(phi_angle>270 && phi_angle<=360){
				phi_draw = phi_q4+(phi_angle-270)*72/90;
			}
			int x_phi = (int)(r_oval*Math.cos(phi_draw*Math.PI/180));
			double phi_rad = phi_draw*Math.PI/180;
			int x_point = (int)(x[0]+rx_oval*sin_t*Math.cos(phi_rad));
			int y_point = (int)(y_circle+ry_oval*sin_t*Math.sin(-phi_rad));
			int x_ellipse = (int)(x[0]+rx_oval*Math.cos(phi_rad));
			int y_ellipse = (int)(y[0]+ry_oval*Math.sin(-phi_rad));
			// The point's x is reused as the foot of its drop onto the equator plane.
			int x_theta_origin = x_point;
			int y_proj = (int)((double)x_theta_origin/x_ellipse*y_ellipse);
			int x_opposite = (int)(x[0]-rx_oval*Math.cos(phi_rad));
			int y_opposite = (int)(y[0]-ry_oval*Math.sin(-phi_rad));


			//draw axis arrow
			
			bf.setColor(Color.black);
			bf.drawLine(x[0],15,x[0],y[0]);
			MaestroG.drawArrow(x[0],15,5,bf);
			
			bf.setFont(Jfont2);
			bf.drawString("z", x[0]+9, 20);
			
			
			//
			//theta
			//

			bf.drawLine(x[0],y[0]+10,x[0],y[0]+r_oval+10);
		
			bf.drawLine(x[0],y[0]+10,x[0],y[0]);

			//////////////////////////
		
			int lx = 60;
			int dx = 5;
			int dy = 10;

			MaestroG.drawLineThick(bf,x[0],y[0]-lx,x[0],y[0]+lx,5,Color.red);
			MaestroG.drawLineThick(bf,x[0],y[0]-lx,x[0]-dx,y[0]-lx+dy,5,Color.red);
			MaestroG.drawLineThick(bf,x[0],y[0]-lx,x[0]+dx,y[0]-lx+dy,5,Color.red);
			
			//I
		

			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			bf.setColor(Color.red);
			
			bf.setFont(Jfont);
			
			bf.drawString("I", x[0]-6*dx,y[0]-lx+6*dy);
			bf.drawLine(x[0]-6*dx,y[0]-lx+4*dy-3,x[0]-3*dx,y[0]-lx+4*dy-3);
			MaestroG.drawArrow(x[0]-3*dx-5,y[0]-lx+4*dy-3,7,bf);

			
			//x axis
		
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		
			//draw axis arrow
			bf.setColor(Color.black);
			bf.drawLine(x[0],y[0],x[0]-wx_pattern1,y[0]+wx_pattern1);

			bf.setFont(Jfont2);
			bf.drawString("x", x[0]-(wx_pattern1-5), y[0]+wx_pattern1+10);
			MaestroG.drawArrow(x[0]-wx_pattern1+5,y[0]+wx_pattern1-5,10,bf);

			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

			
			// Exactly one of the two markers is drawn for any phi, since this test and the later
			// one are complements: here, for phi strictly between 90 and 270, at the point itself;
			// otherwise at the arrow origin 15 pixels above it.
			if(phi_angle>90 && phi_angle<270){
				fillCircle(x_point,y_point,4,Color.green,bf);
				drawCircle(x_point,y_point,4,Color.black,bf);
				
			
			}
			

			bf.setColor(Color.blue);
			// The radius line ends at the arrow origin, 15 pixels above the computed point.
			bf.drawLine(x[0],y[0],x_point,y_point-15);
			// Lowers the point by y[0] - y_circle, the truncated r_oval*cos_t, onto the equator
			// plane; in the example 117 + 113 = 230.
			int y_theta_origin=y_point+y[0]-y_circle;
			bf.setColor(Color.lightGray);
			// Light gray projection of the radius onto the equator plane; the black line after it
			// joins that foot to the same phi on the full ellipse rim.
			bf.drawLine(x[0],y[0],x_theta_origin,y_theta_origin);


			bf.setColor(Color.black);
		

			bf.drawLine(x_theta_origin,y_theta_origin,x_ellipse,y_ellipse);

			
			bf.setColor(Color.lightGray);
			// Light gray vertical line from the arrow origin down to its foot on the plane.
			bf.drawLine(x_point,y_point-15,x_theta_origin,y_theta_origin);

			//////////////////////////////////////////
			//E (elliptical path)
			bf.setColor(CZ_Ellipse_c);
			bf.drawArc(x[0]-rx_oval,y[0]-27,2*rx_oval,54,180,180);
			bf.drawArc(x[0]-50,y[0]-rx_oval,100,2*rx_oval,90,-180);


			/////////////////////////////////////////////////////////
			//3 ARROWS having compoment of H and E
			if(phi_angle<=90 || phi_angle>=270){
				fillCircle(x_point,y_point-15,4,Color.green,bf);
				drawCircle(x_point,y_point-15,4,Color.black,bf);

			}

			//H phi component
			MaestroG.drawLineThick(bf,x_point,y_point-15,x_point+32,y_point-27,3,Color.blue.darker());
		
			// Head strokes of the H phi arrow, whose shaft runs from the raised origin to 32 right
			// and 12 up; the E theta arrow goes 23 right and 35 down, and E R goes 20 right and 32
			// up.
			MaestroG.drawLineThick(bf,x_point+32,y_point-27,x_point+25,y_point-27,3,Color.blue.darker());
			MaestroG.drawLineThick(bf,x_point+32,y_point-27,x_point+26,y_point-22,3,Color.blue.darker());

		
			//E Theta component
			MaestroG.drawLineThick(bf,x_point,y_point-15,x_point+23,y_point+20,3,Color.red.darker());
			MaestroG.drawLineThick(bf,x_point+23,y_point+20,x_point+17,y_point+15,3,Color.red.darker());
			MaestroG.drawLineThick(bf,x_point+23,y_point+20,x_point+21,y_point+12,3,Color.red.darker());
		
			//E R component
		
			MaestroG.drawLineThick(bf,x_point,y_point-15,x_point+20,y_point-47,3,Color.green.darker());
			MaestroG.drawLineThick(bf,x_point+15,y_point-43,x_point+20,y_point-47,3,Color.green.darker());
			MaestroG.drawLineThick(bf,x_point+18,y_point-40,x_point+20,y_point-47,3,Color.green.darker());

			///////////////////////////////////////////////

		
		
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			bf.setColor(Color.blue.darker());

			// Label offsets are tied to the arrow tips above; moving a tip means moving its label
			// too.
			MaestroG.subscripterItalic("H","\u03C6","",bf,14,x_point+35,y_point-21);
			bf.setColor(Color.red.darker());
			MaestroG.subscripterItalic("E","\u03B8","",bf,14,x_point+27,y_point+19);
			bf.setColor(Color.green.darker());
			MaestroG.subscripterItalic("E","R","",bf,14,x_point+24,y_point-45);

		
			//////////////////////////////////////
		
			//fill pie
		

			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.8f));
			bf.setColor(Color.yellow);
			bf.fillArc(x[0]-23,y[0]-10,46,20, -108, 108+(int)phi_draw);
			bf.setColor(new Color(155, 5, 155));
			bf.drawArc(x[0]-23,y[0]-10,46,20, -108, 108+(int)phi_draw);
		

			//fill pie
			bf.setColor(Color.cyan);
		
			// Narrower theta pie with a fixed 45-degree clockwise sweep from the top; the sweep is
			// not computed from theta_angle.
			bf.fillArc(x[0]-10,y[0]-20,20,46,90,-45);
			
			bf.setColor(new Color(155, 5, 155));
			
			bf.drawArc(x[0]-10,y[0]-20,20,46,90,-45);
		
			
		
			bf.setColor(Color.black);
			bf.setFont(Jfont2);
			bf.drawString("\u03C6", x[0]+6,y[0]+22);
			bf.setColor(Color.black); 
			bf.setFont(Jfont2);
		
			// These labels sit higher than in the other layout, beside the smaller theta pie.
			bf.drawString("\u03B8", x[0]+4,y[0]-22);
			bf.setColor(Color.black); 
		
			bf.setFont(Jfont2);

			bf.drawString("R", x[0]+18+4, y[0]-15-10);


		}
    }



	/**
	 * Only stores the flag under the canvas lock; it does not repaint, so the new layout appears
	 * at the next paint, such as one the caller requests with repaint.
	 */
	public synchronized void setPlane(boolean planeH) {
		this.planeH = planeH;
	}

	public void paint(Graphics g){
	// The buffer is created once, at the size of the first paint, and reused afterwards; both
	// branches then render the same way.
	if(im == null){
	    im = createImage(getSize().width, getSize().height);
	    buf = im.getGraphics();
	    drawCanvas(buf);
	}else{
	    drawCanvas(buf);
	}
	// Copies the finished frame in one step, so the screen shows no half-drawn frame.
	g.drawImage(im, 0, 0, null);
    }

    /**
     * Skips the background clear that Component.update performs and paints the buffered image
     * straight over the old content.
     */
    public void update(Graphics g) {
	paint(g);
    }

    //**********mouseListener**********
    public void mouseClicked(MouseEvent e){
	// Each click flips IsFocusOn and requests a repaint.
	if(IsFocusOn){
		IsFocusOn=false;
		repaint();
	}else{
		IsFocusOn=true;
		repaint();
	}
    }
    
    /**
     * IsTopoOn is true between enter and exit, and each change requests a repaint.
     */
    public void mouseEntered(MouseEvent e){IsTopoOn=true;repaint();}
    public void mouseExited(MouseEvent e){IsTopoOn=false;repaint();}
    public void mousePressed(MouseEvent e){}
    public void mouseReleased(MouseEvent e){}
    
}
