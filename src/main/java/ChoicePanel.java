/*
 * Builds the selector strip for a field plot. Two tab-like radio buttons switch between magnetic
 * and electric field, and a second radio group picks which quantity to show. The IsMagnetic flag
 * is the shared state: itemStateChanged sets it from the field buttons, toggles the electric-only
 * checkbox and requests a repaint, and paint reads it to choose the labels and which tab outline
 * is drawn open. The quantity checkboxes have empty text, and their formulas are painted beside
 * them at fixed offsets, so moving a checkbox means moving the matching paint coordinates too.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ChoicePanel extends Panel implements ItemListener {

  public Checkbox h1, h2, h3, h4, h5, h6;
  public Checkbox c1, c2, c3, c4, c5, c6; 
  public Checkbox f1, f2;
  public CheckboxGroup hgrid, cgrid;
  public CheckboxGroup cfield;

  private Label lab1, lab2;
  public Button information;
  public Panel ps7 = new Panel();
  public Panel ps8 = new Panel();

  /**
   * This is only changed through setDeltaLambda and starts at 0.01.
   */
  private double delta_lambda = 0.01;
  /**
   * When true, paint shows the H labels and c3 is hidden; when false, it shows the E labels and c3
   * is visible. It starts true to match f1 being preselected.
   */
  private boolean IsMagnetic = true;
  /**
   * These pixel positions are shared by the constructor's setBounds calls and by paint's label
   * placement. ypos0 is the tab row, ypos1 and ypos2 are the upper and lower checkbox rows, xpos1
   * and xpos3 are the two checkbox columns, and xpos0 and xpos2 are the left edges of the field
   * buttons.
   */
  private int ypos0 = 6;
  private int ypos1 = 45;
  private int ypos2 = 70;
  private int xpos0 = 66;
  private int xpos1 = 26;
  private int xpos2 = 280;
  private int xpos3 = 250;
  private static final Color bgcolor = Color.white;
  
  
  public ChoicePanel() {
  
    setLayout(null);
  
    setBackground(bgcolor);

    Font font_bold = new Font( "SanSerif", Font.BOLD, 11 );

  // CHECKBOXGROUPS

    cgrid = new CheckboxGroup();
    hgrid = new CheckboxGroup();
    cfield = new CheckboxGroup();

  // CHECKBOXES
  
  // CONTOUR BOXES

    c1 = new Checkbox( "", cgrid, true );
    c2 = new Checkbox( "", cgrid, false );
    c3 = new Checkbox( "", cgrid, false );		
    c4 = new Checkbox( "", cgrid, false );		
    c5 = new Checkbox( "   Show all ", cgrid, false );
    c6 = new Checkbox( "   Formulas ", cgrid, false );

  // MAGNETIC VS. ELECTRIC BOX

    f1 = new Checkbox( "Magnetic Field", cfield, true );
    f2 = new Checkbox( "Electric Field", cfield, false );

    add(c1);
    c1.setFont( new Font( "SanSerif", Font.PLAIN, 12) );
    c1.setBackground(bgcolor);
    c1.setForeground( Color.red.darker() );
    // c1 sits on the lower row (y=70) and c2 on the upper row (y=45). In paint, the upper-left
    // slot is labelled as the exact solution and the lower-left slot as the far-field
    // approximation.
    c1.setBounds(xpos1, ypos2, 23, 20);
    c1.setVisible(true);

    add(c2);
    c2.setFont( new Font( "SanSerif", Font.PLAIN, 12) );
    c2.setBackground(bgcolor);
    c2.setForeground( Color.black );
    c2.setBounds(xpos1, ypos1, 23, 20);
    c2.setVisible(true);

    add(c3);
    c3.setFont( new Font( "SanSerif", Font.PLAIN, 12) );
    c3.setBackground(bgcolor);
    c3.setForeground( Color.blue.darker() );
    c3.setBounds(xpos3, ypos2, 23, 20);
    // c3 starts hidden because the panel opens in magnetic mode, where its slot gets no label.
    // itemStateChanged makes it visible only for the electric field.
    c3.setVisible(false);

    add(c4);
    c4.setFont( new Font( "SanSerif", Font.PLAIN, 12) );
    c4.setBackground(bgcolor);
    c4.setForeground( Color.black );
    c4.setBounds(xpos3, ypos1, 23, 20);
    c4.setVisible(true);

  // MAGNETIC VS. ELECTRIC BOX

    add(f1);
    f1.setFont( new Font( "SanSerif", Font.PLAIN, 12) );
    f1.setBackground(bgcolor);
    f1.setForeground( Color.blue.darker() );
    f1.setBounds(xpos0, ypos0, 120, 18);

    add(f2);
    f2.setFont( new Font( "SanSerif", Font.PLAIN, 12) );
    f2.setBackground( bgcolor );
    f2.setForeground( Color.red.darker() );
    f2.setBounds(xpos2, ypos0, 120, 18);

  // ABOUT BUTTON

    information = new Button( "ABOUT" );
    information.setForeground( Color.blue );
	information.setBackground(new Color(240,240,255));
    information.setBackground( Color.white );
    information.setBounds(530,5,70, 23);
    add(information);

    // ps7 and ps8 are one and two pixels larger than the button on each side, framing it in light
    // gray and then black. They are added after the button, and AWT draws later-added siblings
    // beneath earlier ones, so the button stays on top.
    ps7.setBackground( Color.lightGray );
    add(ps7);
    ps7.setBounds(529,4,72, 25);

    ps8.setBackground( Color.black );
    add(ps8);
    ps8.setBounds(528,3,74, 27);

  // ITEMLISTENERS

    f1.addItemListener(this);
    f2.addItemListener(this);

  }


  public void paint (Graphics g2) {

  	    ((Graphics2D)g2).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // The four lines at width-1 and height-1 draw the border on the outermost visible pixels.
        g2.clearRect(0, 0, getSize().width-1, getSize().height-1);

		g2.setColor(Color.black);
		g2.drawLine(0, getSize().height-1, getSize().width-1, getSize().height-1);
		g2.drawLine(getSize().width-1, 0, getSize().width-1, getSize().height-1);
		g2.drawLine(0, 0, getSize().width-1, 0);
		g2.drawLine(0, 0, 0, getSize().height-1);

		g2.setColor(Color.black);

		int dx = 35;
		
		if (!IsMagnetic) 
		{
			g2.setColor(Color.red.darker());
    		// Each label goes at checkbox x + 35 and row y + 15; for example, the exact-solution
    		// label beside c2 lands at (61, 60). Only the electric branch fills the fourth slot,
    		// at (285, 85), which is where c3 is shown.
    		MaestroG.subsubsupItalic("E","\u03B8","","","       [exact solution]", "", "", g2, 14, xpos1 + dx, ypos1+15);
    		MaestroG.subsubsupItalic("E", "\u03B8FF", "","","   [far-field approx.]", "", "", g2, 14, xpos1 + dx, ypos2+15);
    		MaestroG.subsubsupItalic("E","\u03B8"," \u2212 E","\u03B8FF","     [error]", "", "", g2, 14, xpos3 + dx, ypos1+15);
    		MaestroG.subsubsupItalic("E", "R", "","","    [exact solution]", "", "", g2, 14, xpos3 + dx, ypos2+15);		
		}
		else 
		{
			g2.setColor(Color.blue.darker());
    		MaestroG.subsubsupItalic("H","\u03C6","","","       [exact solution]", "", "", g2, 14, xpos1 + dx, ypos1+15);
    		MaestroG.subsubsupItalic("H", "\u03C6FF", "","","   [far-field approx.]", "", "", g2, 14, xpos1 + dx, ypos2+15);
    		MaestroG.subsubsupItalic("H","\u03C6"," \u2212 H","\u03C6FF","     [error]", "", "", g2, 14, xpos3 + dx, ypos1+15);
		}
		int dy = 6;
		// Two tab outlines sit on a baseline at y=26. In magnetic mode the baseline is broken
		// under the left tab (x 40 to 200) and runs under the right tab (200 to 470), so the left
		// tab, holding f1, looks open and in front. The else branch reverses this for f2's tab at
		// 240 to 400.
		if (IsMagnetic) 
		{
    		g2.setColor(Color.black);

			g2.drawLine(0,20+dy,40,20+dy);
			g2.drawLine(40,20+dy,40,8);
			g2.drawLine(40,8,45,3);
			g2.drawLine(45,3,195,3);
			g2.drawLine(195,3,200,8);
			g2.drawLine(200,8,200,20+dy);
			g2.drawLine(200,20+dy,470,20+dy);
			g2.drawLine(240,20+dy,240,8);
			g2.drawLine(240,8,245,3);
			g2.drawLine(245,3,395,3);
			g2.drawLine(395,3,400,8);
			g2.drawLine(400,8,400,20+dy);
		}
		else
		{
			g2.setColor(Color.black);
			g2.drawLine(0,20+dy,240,20+dy);
			g2.drawLine(240,20+dy,240,8);
			g2.drawLine(240,8,245,3);
			g2.drawLine(245,3,395,3);
			g2.drawLine(395,3,400,8);
			g2.drawLine(400,8,400,20+dy);
			g2.drawLine(400,20+dy,470,20+dy);

			g2.drawLine(40,20+dy,40,8);
			g2.drawLine(40,8,45,3);
			g2.drawLine(45,3,195,3);
			g2.drawLine(195,3,200,8);
			g2.drawLine(200,8,200,20+dy);
		}
      
  }

  /**
   * Replaces delta_lambda while holding this panel's monitor.
   */
  public synchronized    void setDeltaLambda( double d )      { 
  	delta_lambda = d; 
  }


  /**
   * getStateChange is not tested, so any item event from f1 or f2 switches the mode. Setting c3's
   * visibility before calling repaint keeps the checkbox and the painted labels in step.
   */
  public void itemStateChanged ( ItemEvent e ) {

    if (e.getSource() == f1) 
	{
			IsMagnetic = true;
			c3.setVisible(false); 
			repaint();
	}    
    if (e.getSource() == f2) 
	{
			IsMagnetic = false;
			c3.setVisible(true); 
			repaint();
	}
  }

}
