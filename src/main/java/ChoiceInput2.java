/*
 * Builds a white panel with absolute positions: an instructions button, a black one-pixel rule
 * near y=413, and two more buttons sharing one spot, with only the exit button visible at first.
 * paint draws a single blue line with an arrow at each end, spanning two end ticks, labelled "Plot
 * Range" below it. Every shape is recomputed from fixed coordinates on each call, and both lines
 * and text are anti-aliased.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;

public class ChoiceInput2 extends Panel {

  private Label lab1, lab2;
  public Button outgo, ingo;
  public Button about;

// FONTS & COLORS
  private static final Font rangefont      = new Font( "SanSerif", Font.PLAIN, 14 );
  private static final Color bgcolor = Color.white;
  
  
  public ChoiceInput2() {
  
    setLayout(null);
  
    setBackground(bgcolor);

    Font font_bold = new Font( "SanSerif", Font.BOLD, 11 );

  // EXIT BUTTONS

    outgo = new Button( "Exit Input Panel" );
    outgo.setForeground( Color.blue );
	outgo.setBackground(new Color(240,240,255));
    outgo.setBackground( Color.white );
    outgo.setVisible( true );
    outgo.setBounds(51,3,140, 19);
	
    ingo = new Button( "Return to Input Panel" );
    ingo.setForeground( Color.blue );
	ingo.setBackground(new Color(240,240,255));
    ingo.setBackground( Color.white );
    ingo.setVisible( false );
    ingo.setBounds(51,3,140, 19);

	// The instructions button sits at y=420, seven pixels below the rule.
	about = new Button("Instructions");
    add(about);
	about.setBounds(20,420,100,20);

	// A one-pixel-high black Panel works as a horizontal rule across the first 465 pixels. Because
	// it is a child component, it keeps its place whatever paint draws.
	Panel line = new Panel();
	line.setBackground(Color.black);
	add(line);
	line.setBounds(0,413,465,1);
  }


  public void paint (Graphics g2) {

  		// The rendering hints below need Graphics2D, so the incoming Graphics is cast once and
  		// used for all drawing.
  		Graphics2D g = (Graphics2D) g2;
  	    g.clearRect(0, 0, getSize().width, getSize().height);

		g.setColor(Color.black);
		g.drawRect(0, 0, getSize().width-1, getSize().height-1);

        g.setColor(Color.blue);
		
		int ypos = 410;
		int xpos_small = 208 ;		
		int xpos_small2 = 406 ;		

		int height = 17; 
		int ypos_length = 12; 
		int xlen = 70; 
		int ylen = 15; 
		
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    	// The ticks start at ypos+7=417 instead of ypos, which keeps them clear of the rule at
    	// y=413, and they end at 427. The span at y=422 joins x=208 to 406, which is 198 pixels.
    	g.drawLine(xpos_small,ypos+7,xpos_small,ypos+height);
    	g.drawLine(xpos_small2,ypos+7,xpos_small2,ypos+height);

    	g.drawLine(xpos_small,ypos+ypos_length,xpos_small2,ypos+ypos_length);

		MaestroG.drawArrow( xpos_small + 10, ypos+ypos_length, 8, g);
		MaestroG.drawArrow( xpos_small2 - 10, ypos+ypos_length, 7, g);

    	g.setColor(Color.white);
    	g.setColor(Color.blue);

        g.setFont( rangefont );
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    	// The label starts at x=208+70=278 with baseline 422+15=437, so it sits under the span
    	// rather than on it.
    	g.drawString("Plot Range", xpos_small + xlen, ypos+ypos_length+ylen);    	

  }

}
