/*
 * Paints a white panel with two identical blue dimension markers near y=615, each made of two end
 * ticks and a line with an arrow at each end, labelled with an italic "L". The constructor only
 * creates two buttons at one fixed spot. paint draws everything from fixed pixel coordinates on
 * every call and keeps no state between calls.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

public class ChoiceInput extends Panel {

  private Label lab1, lab2;
  public Button outgo, ingo;

// FONTS & COLORS
  private static final Font rangefont      = new Font( "Serif", Font.ITALIC, 16 );
  private static final Color bgcolor = Color.white;
  
  
  public ChoiceInput() {
  
    // With a null layout nothing is placed automatically, so every child needs its own setBounds
    // call.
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
    // ingo gets the same rectangle as outgo but starts hidden, so at first only outgo occupies
    // that spot.
    ingo.setVisible( false );
    ingo.setBounds(51,3,140, 19);

  }


  public void paint (Graphics g) {

  	    // The outline uses width-1 and height-1 so its right and bottom edges land on the last
  	    // visible pixel column and row rather than just outside the panel.
  	    g.clearRect(0, 0, getSize().width, getSize().height);

		g.setColor(Color.black);
		g.drawRect(0, 0, getSize().width-1, getSize().height-1);

        g.setColor(Color.blue);
		
		int ypos = 615;
		int xpos_small = 157 ;		
		int xpos_small2 = 462 ;		
		int xpos_big = 306 ;		
		int xpos_big2 = 611 ;
		int height = 15; 
		int ypos_length = 12; 
		int xlen = 75; 
		int ylen = 5; 
		
    	// The ticks run from y=615 to 630. The span lines at y=627 join 157 to 306 and 462 to 611,
    	// so each marker is 149 pixels wide.
    	g.drawLine(xpos_small,ypos,xpos_small,ypos+height);
    	g.drawLine(xpos_small2,ypos,xpos_small2,ypos+height);
    	g.drawLine(xpos_big,ypos,xpos_big,ypos+height);
    	g.drawLine(xpos_big2,ypos,xpos_big2,ypos+height);

    	g.drawLine(xpos_small,ypos+ypos_length,xpos_big,ypos+ypos_length);
    	g.drawLine(xpos_small2,ypos+ypos_length,xpos_big2,ypos+ypos_length);

		MaestroG.drawArrow( xpos_small + 10, ypos+ypos_length, 8, g);
		MaestroG.drawArrow( xpos_big - 10, ypos+ypos_length, 7, g);

		MaestroG.drawArrow( xpos_small2 + 10, ypos+ypos_length, 8, g);
		MaestroG.drawArrow( xpos_big2 - 10, ypos+ypos_length, 7, g);
		
    	g.setColor(Color.white);
    	// This blanks a 27x14 box at x=157+75-10=222, y=627, cutting the span line where the label
    	// sits. The "L" is then drawn at x=232 with baseline y=632, so the line does not run
    	// through it.
    	g.fillRect(xpos_small + xlen - 10, ypos+ypos_length, 27, 14);
    	g.fillRect(xpos_small2 + xlen - 10, ypos+ypos_length, 27, 14);
    	g.setColor(Color.blue);

        g.setFont( rangefont );

    	g.drawString("L", xpos_small + xlen, ypos+ypos_length+ylen);    	
    	g.drawString("L", xpos_small2 + xlen, ypos+ypos_length+ylen);    	

  }

}
