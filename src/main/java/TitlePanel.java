/*
 * Paints a title banner. A raised gray outer frame holds a sunken light-gray inner field, which
 * shows a bold title line and a shadowed dipole heading.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

//Here we draw the title plot

public class TitlePanel  extends Panel{
	private static final Color bgcolor=new Color(236,236,236);
	String titulo;
	String titulo2;
	public  TitlePanel(){
		 titulo="Unknown Title";
			 // Placeholder text, shown if no titles are given.
			 titulo2="Unknown Title";
	}
	public  TitlePanel(String titulo,String titulo2){
		 this.titulo=titulo;
			 this.titulo2=titulo2;
	}
	public void paint(Graphics g){

			g.setColor(Color.gray);
			// The outer edges form a raised bevel, white top/left and black bottom/right. The
			// edges inset by 5 reverse these colours to give a sunken inner field, which is then
			// filled from 6,6.
			g.fillRect(0,0,getSize().width-1,getSize().height-1);
			g.setColor(Color.black);
			g.drawLine(0,getSize().height-1,getSize().width-1,getSize().height-1);
			g.drawLine(getSize().width-1,0,getSize().width-1,getSize().height-1);
			g.setColor(Color.white);
			g.drawLine(0,0,getSize().width-1,0);
			g.drawLine(0,0,0,getSize().height-1);
			g.setColor(Color.black);
			g.drawLine(5,5,getSize().width-5-1,5);
			g.drawLine(5,5,5,getSize().height-5-1);
			g.setColor(Color.white);
			g.drawLine(5,getSize().height-5,getSize().width-5,getSize().height-5);
			g.drawLine(getSize().width-5,5,getSize().width-5,getSize().height-5);
			g.setColor(bgcolor);
			g.fillRect(6,6,getSize().width-11,getSize().height-11);

Graphics2D g2d = (Graphics2D) g;
g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

			g.setFont(new java.awt.Font("SanSerif", Font.BOLD, 15));
			g.setColor(Color.black);
			g.drawString(titulo,15,21);
			g.setColor(Color.lightGray);
			// The light-gray copy is drawn one pixel lower, with a final argument of 38 instead of
			// 37, and the dark-red copy goes over it, so the gray shows as a shadow.
			int x=15;
			int y=61;
		  	MaestroG.titlespecial("Hertzian Dipole ( ","","l"," << λ"," )",g,x,y,38);
			g.setColor(Color.red.darker());
			x=15;
			y=60;
		  	MaestroG.titlespecial("Hertzian Dipole ( ","","l"," << λ"," )",g,x,y,37);

// Antialiasing is turned back off so the hint does not stay on the Graphics after the text is
// drawn.
g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);

			}
}
