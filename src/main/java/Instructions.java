/*
 * Shows a fixed help screen. The null-layout panel has a CLOSE button framed by two slightly
 * larger panels. Text is painted into an off-screen image, which is then copied to the screen.
 * drawCanvas lays out the headings and bullet lines, and then drawCopyRight adds a boxed footer
 * near the bottom edge.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;

//Here we draw the instructions

public class Instructions extends Panel{
	private static final Color bgcolor=Color.white;

	public TextField epsilon;
	private Paint paint;
	private Image im;
	private Graphics buf;
	public Button bupdate;

	public Instructions(){
		setLayout(null);
		setBackground(bgcolor);

        	bupdate=new Button("CLOSE");
        	bupdate.setBackground(new Color(240,240,255));
        	// In AWT, earlier-added components sit on top, so the button is added before the two
        	// border panels. Those panels stay behind it, showing as a one-pixel light-gray ring
        	// and a black ring.
        	add(bupdate);
	        int xm=500;
	        int ym=500-45;
	        int dx=70;
	        int dy=27;
	        bupdate.setBounds(xm,ym,dx,dy);
        	Panel pub=new Panel();
        	pub.setBackground(Color.lightGray);
        	add(pub);
        	pub.setBounds(xm-1,ym-1,dx+2,dy+2);
        	Panel pub_ext=new Panel();
        	pub_ext.setBackground(Color.black);
        	add(pub_ext);
        	pub_ext.setBounds(xm-2,ym-2,dx+4,dy+4);

	}

	public void paint(Graphics g){
		// The buffer is sized once, from the panel's size at the first paint. Later paints redraw
		// the text into the same image.
		if(im==null){
			im=createImage(getSize().width,getSize().height);   
			buf=im.getGraphics();
			drawCanvas(buf);
		}
		else drawCanvas(buf);
		g.drawImage(im,0,0,null);
	}
	public void update(Graphics g){
		// Skips the default background clear, since the full-panel buffer is copied over
		// everything anyway.
		paint(g);
	}

	public void clear(){
		Graphics g=getGraphics();
		// Blanks the visible area right away. The repaint then redraws it from the buffer.
		g.clearRect(0,0,getSize().width,getSize().height);
		g.dispose();
		repaint();
	}


	public void drawCanvas(Graphics g){
		Graphics2D g2d = (Graphics2D) g;
		 g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		g.clearRect(0,0,getSize().width-1,getSize().height-1);
		g.setColor(Color.black);

	int x=20;
	int y=60+30;

		g.setFont(new java.awt.Font("SanSerif", Font.BOLD, 16));
		g.drawString("Instructions",x,40);
		g.setFont(new java.awt.Font("SanSerif", Font.PLAIN, 14));

		g.setColor(Color.red);
		g.setFont(new java.awt.Font("SanSerif", Font.BOLD, 15));
		g.drawString("Input",x,y);
		g.setColor(Color.black);
		g.setFont(new java.awt.Font("SanSerif", Font.PLAIN, 14));

	// Bullet rows sit 25 pixels apart, starting at y=140. The second heading lands at y=265, and
	// its bullets at y=305 and 330.
	int ygap=25;
	STR.displayString("• Plot Range: The spatial dimension (in units of λ) of the display plane",g,x,y+2*ygap);
	STR.displayString("• Choice of Horizontal (x-y) or Vertical Plane",g,x,y+3*ygap);
	STR.displayString("• Choice of E*subscript*θ*end-subscript* (exact solution) or E*subscript*θFF*end-subscript* (far-field approximation)",g,x,y+4*ygap);

		g.setColor(Color.red);
		g.setFont(new java.awt.Font("SanSerif", Font.BOLD, 15));
		g.drawString("Displayed Information",x,y+7*ygap);
		g.setColor(Color.black);
		g.setFont(new java.awt.Font("SanSerif", Font.PLAIN, 14));

	STR.displayString("• 2-D patterns of E*subscript*θ*end-subscript* and H*subscript*φ*end-subscript*, in the Horizontal and Vertical planes",g,x,y+7*ygap+40);
	STR.displayString("• Dynamic simulation of how E*subscript*θ*end-subscript*, H*subscript*φ*end-subscript*, and the current I(t), vary with time",g,x,y+7*ygap+40+ygap);

		drawCopyRight(g);
	}

	public void drawCopyRight(Graphics g){
	int ds=20;
	// The footer's three lines sit 20 pixels apart, starting 55 pixels above the bottom edge.
	int ys=getSize().height-75;
	int xs=0;
		g.setColor(Color.black);
		g.setColor(Color.black);
		g.setFont(new java.awt.Font("SanSerif", Font.PLAIN, 14));

		FontMetrics fm=g.getFontMetrics();
		g.drawString("Applet Design: Alex Sample",xs+15,ys+ds);
		STR.displayString("Interactive Java*superscript*TM*end-superscript* platform:  www.applets.example",g,xs+15,ys+2*ds);
		// Width is measured on the plain text without markers, plus 10, and it sets where the
		// footer's right-hand vertical line is drawn.
		int w=fm.stringWidth("Interactive JavaTM platform:  www.applets.example")+10;
		g.drawString("All Rights Reserved",xs+15,ys+3*ds);
		g.drawLine(xs,ys+5,xs+15+w+10,ys+5);
		g.drawLine(xs+15+w+10,ys+5,xs+15+w+10,ys+4*ds);
		}

}
