/*
 * Holds the START, STOP and RESET buttons and a ClockCanvas. paint draws a shadowed circle and a
 * coloured frame behind each button according to four public state flags. The flags start as
 * reset, with only START enabled. The clock methods pass straight through to clockcanvas.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

public class StartStopClock extends Panel{
	private static final Color bgcolor=new Color(216,216,191);
	public Button button1,button2,button3;
	public ClockCanvas clockcanvas;
	/**
	 * Read here only in paint. Each if/else chain checks them in a fixed order, so the earlier
	 * flag wins when several are true.
	 */
	public boolean IsStart,IsStop,IsReset,IsStepNew;
	public StartStopClock(){
		setLayout(null);
		setBackground(bgcolor);
		IsStart=false;
		IsStop=false;
		IsReset=true;
		IsStepNew=false;
		button1=new Button("START");
		button2=new Button("STOP");
		button3=new Button("RESET");
		// Buttons are 46×20 and spaced 54 pixels apart. Each frame drawn in paint is 48×22 at one
		// pixel up and left, leaving a one-pixel coloured border around the button.
		button1.setBounds(10,18,46,20); 
		button2.setBounds(64,18,46,20);
		button3.setBounds(118,18,46,20);
		button1.setBackground(new Color(250,250,220));
		button2.setBackground(new Color(250,250,220));
		button3.setBackground(new Color(250,250,220));
		button1.setForeground(new Color(0,150,0));
		button2.setForeground(Color.red.darker());
		button3.setForeground(Color.orange.darker());
		button1.setFont(new Font("SanSerif",Font.BOLD,10));
		button2.setFont(new Font("SanSerif",Font.BOLD,10));
		button3.setFont(new Font("SanSerif",Font.BOLD,10));
		button1.setEnabled(true);
		button2.setEnabled(false);
		button3.setEnabled(false);

		clockcanvas=new ClockCanvas();
		clockcanvas.setBounds(174,4,50,50); 

		add(button1);
		add(button2);
		add(button3);
		add(clockcanvas);
	}	

	public void paint(Graphics g){

		g.setColor(Color.white);
		g.fillRect(0,0,getSize().width,getSize().height);

		// START highlight: green while stopped or reset, gray while running or stepping. IsStop is
		// checked first, so it beats IsStart when both are set. If no flag is set, nothing is
		// drawn behind START.
		if(IsStop){
			g.setColor(Color.black);
			// A dark copy, offset by 2 in both coordinates, sits under the coloured circle as a
			// shadow.
			MaestroG.fillCircle(34,30,38,g);
			g.setColor(new Color(0,200,0));
			MaestroG.fillCircle(32,28,38,g);
			}
		else if(IsReset){		
			g.setColor(Color.black);
			MaestroG.fillCircle(34,30,38,g);
			g.setColor(new Color(0,200,0));
			MaestroG.fillCircle(32,28,38,g);
			}
		else if(IsStart || IsStepNew){
			g.setColor(Color.gray);
			MaestroG.fillCircle(34,30,38,g);
			g.setColor(Color.lightGray);
			MaestroG.fillCircle(32,28,38,g);
			}


		if(IsStop){
			g.setColor(Color.green.darker());
			MaestroG.drawCircle(32,28,38,g);
			}
		else if(IsReset){		
			g.setColor(Color.green.darker());
			MaestroG.drawCircle(32,28,38,g);
			}
		else if(IsStart || IsStepNew){
			g.setColor(Color.gray);
			MaestroG.drawCircle(32,28,38,g);
			}

		if(IsStop){
			g.setColor(Color.green.darker());
			g.fillRect(9,17,48,22);

			}
		else if(IsReset){		
			g.setColor(Color.green.darker());
			g.fillRect(9,17,48,22);
			}
		else if(IsStart || IsStepNew){
			g.setColor(Color.black);
			g.fillRect(9,17,48,22);
			}


		// STOP is red only while IsStart is set. If none of the four flags is set, this chain and
		// the two below draw nothing behind STOP.
		if(IsStart){
			g.setColor(Color.black);
			MaestroG.fillCircle(88,30,38,g);
			g.setColor(Color.red);
			MaestroG.fillCircle(86,28,38,g);
			}
		else if(IsStop || IsReset || IsStepNew){
			g.setColor(Color.gray);
			MaestroG.fillCircle(88,30,38,g);
			g.setColor(Color.lightGray);
			MaestroG.fillCircle(86,28,38,g);
			}


		if(IsStart){
			g.setColor(Color.red.darker());
			MaestroG.drawCircle(86,28,38,g);
			}
		else if(IsStop || IsReset || IsStepNew){
			g.setColor(Color.gray);
			MaestroG.drawCircle(86,28,38,g);
			}



		if(IsStart){
			g.setColor(Color.red.darker());
			g.fillRect(63,17,48,22);
			}
		else if(IsStop || IsReset || IsStepNew){
			g.setColor(Color.black);
			g.fillRect(63,17,48,22);
			}



		// RESET is yellow/orange while stopped or stepping. Unlike the other two buttons, it falls
		// back to gray in every other case.
		if(IsStop || IsStepNew){
			g.setColor(Color.black);
			MaestroG.fillCircle(142,30,38,g);
			g.setColor(Color.yellow);
			MaestroG.fillCircle(140,28,38,g);
			}
		else{
			g.setColor(Color.gray);
			MaestroG.fillCircle(142,30,38,g);
			g.setColor(Color.lightGray);
			MaestroG.fillCircle(140,28,38,g);
			}
		 if(IsStop || IsStepNew){
			g.setColor(Color.orange);
			MaestroG.drawCircle(140,28,38,g);
			}
		else{
			g.setColor(Color.gray);
			MaestroG.drawCircle(140,28,38,g);
			}

		 if(IsStop|| IsStepNew){
			g.setColor(Color.orange);
			g.fillRect(117,17,48,22);
			}
		else{
			g.setColor(Color.black);
			g.fillRect(117,17,48,22);
			}

	}

	public void pause(boolean flag){
		}

	public void start(){
		clockcanvas.start();
	} 

        public void increment(){
	        clockcanvas.increment();
	} 

	/**
	 * These methods are synchronized on this panel and just hand their arguments to clockcanvas.
	 */
	public synchronized void setStatus(int current_step,int steps,int degrees){
       		clockcanvas.setStatus(current_step,steps,degrees);
    		}

	public synchronized void setSleepTime(int run_time){
       		clockcanvas.setSleepTime(run_time);
    		}

	public synchronized void reset(){
       		clockcanvas.reset();
    		}

	}
