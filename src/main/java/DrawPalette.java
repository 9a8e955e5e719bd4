/*
 * Draws a vertical colour legend for a plot. A 1024-entry ramp runs from blue through white to
 * red, is sampled into a 20×350 pixel buffer, and is turned into an image that is drawn with
 * "max", "-max" and "0" labels. Both paint and update call drawPalette, so every repaint rebuilds
 * the ramp from the shared Trans_State flags IsThreshold and IsCoarser. The constructor reads Nt,
 * pulse and palettereference from that same state.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

//Here we draw the color palette legend
public class DrawPalette extends Canvas {
	private static final Color bgcolor=new Color(0,0,0);
	private static final Color acolor=new Color(152,152,152);
	private static final Color ccolor=new Color(230,230,230);

	private Image im; 		// The image of the display plane
	public int imax;		// The maximum value in display plane
	public int is_new;

	private Image im_palette;		// The image of the color palette
	private MemoryImageSource mis;	// The memory source for the above
	private int rgbPixels[];		// The source for the above
	/**
	 * Row-major 20×350 buffer: column i of row j sits at j*palette_width+i, matching the scanline
	 * of 20 passed to MemoryImageSource.
	 */
	private int rgb_palette_Pixels[];		// The palette for the above
	private int new_width;		
	private Color colorArray[];		// The array of color values
	/**
	 * Ramp indexed 0 (most negative, blue) to 1023 (most positive, red), refilled on every
	 * drawPalette call.
	 */
	private Color colorArray2[];		// The array of color values

	private static final int width=300;		// The size of the canvas
	private static final int height=300;

	private static final int palette_width=20;
	private static final int palette_height=350;

	private static final int LeftMargin=5;		// The size of the margins
	private static final int RightMargin=20;
	private static final int TopMargin=10;
	private static final int BottomMargin=10;
	private static final int LeftImageIndent=5;
	/**
	 * Equals 27; drawPalette subtracts an offset of 15, so the legend's left edge lands at x=12.
	 */
	private static final int LeftPaletteIndent=LeftImageIndent+22;

	private int Nx=width;	// The number of points in the image plane
	private int Ny=height;	// along the two dimensions
	private int Nratio=1;

	private double w[][];

	private int Npoints;
	private double ymax,ymin,ypmax,ypmin,xmax,xmin;
	private double x[],y[],v[];
	private int xx[],yy[],yen[];

	private Trans_State state;

	private boolean DirtyFlag;

	public DrawPalette(Trans_State state){
			this.state=state;
			setBackground(bgcolor);

			new_width=width;

			rgbPixels=new int[(width+1)*(height+1)];
			rgb_palette_Pixels=new int[palette_width*palette_height];
			colorArray=new Color[256*4];
			colorArray2=new Color[256*4];
			

			DirtyFlag=true;
			
			xmin=0.0;
			ymax=1.0;
			ymin=-1.0;
			ypmax=1.0;
			ypmin=0.0;
			// With Nratio 1, Npoints is Nt+1, so the loop below reads pulse[0] through pulse[Nt]
			// and pulse needs at least Nt+1 entries.
			Npoints=state.Nt/Nratio+1;
			try{
				x = new double[Npoints];
				y = new double[Npoints];
				xx = new int[Npoints];
				yy = new int[Npoints];
				yen = new int[Npoints];
				}
			catch(Exception e){
				e.printStackTrace();
				}
			for(int i=0;i<x.length;i++){
				x[i]=i;
  				y[i]=state.pulse[i*Nratio];
				}
			w =new double[Nx+1][Ny+1];

			imax=state.palettereference;

				}
							
	public void paint(Graphics g){
		drawPalette(g);
	}

	private void drawImage(Graphics g){
		g.drawImage(im,LeftImageIndent,(getSize().height-29-width)/2,this);
	}

	private void drawPalette(Graphics g){
	int j,k;
	int steepness=8;	// step size of the color bands in threshold mode
	int palettereference=state.palettereference;
	if(state.IsThreshold){
		// Coarser bands are 16 entries wide. Entries 0–246 are blue, 247–502 step red/green
		// through 0,16,…,240, and 503–519 are white. In 520–775, green/blue fall from 247 to 7,
		// and 776–1023 are red. For example, j=263 gives (16/16)*16 = 16.
		if(state.IsCoarser){
			for(j=0;j<(256-9);j++){ 
				colorArray2[j]=new Color(0,0,255);
				}
			for(j=(256-9);j<(2*256-9);j++){ 
				colorArray2[j]=new Color( ((j-(256-9))/(steepness*2))*(steepness*2), ((j-(256-9))/(steepness*2))*(steepness*2),255);
				}
			for(j=2*256-9;j<(2*256-9+steepness*2+1);j++){ 
				colorArray2[j]=new Color(255,255,255);
				}
			for(j=(2*256-9+steepness*2+1);j<(3*256-9+steepness*2+1);j++){ 
				colorArray2[j]=new Color(255,(256-9)-((j-(2*256-9+steepness*2+1))/(steepness*2))*(steepness*2),(256-9)-((j-(2*256-9+steepness*2+1))/(steepness*2))*(steepness*2));
				}
			for(j=(3*256-9+steepness*2+1);j<(4*256);j++){ 
				colorArray2[j]=new Color(255,0,0);
				}
			}
		else{
			// Bands are 8 entries wide. Entries 0–250 are blue, 251–506 step through 0,8,…,248,
			// and 507–515 are white. In 516–771, green/blue fall from 251 to 3, and 772–1023 are
			// red.
			for(j=0;j<(256-5);j++){ 
				colorArray2[j]=new Color(0,0,255);
				}
			for(j=(256-5);j<(2*256-5);j++){ 
				colorArray2[j]=new Color( ((j-(256-5))/(steepness))*(steepness), ((j-(256-5))/(steepness))*(steepness),255);
				}
			for(j=2*256-5;j<(2*256-5+steepness+1);j++){ 
				colorArray2[j]=new Color(255,255,255);
				}
			for(j=(2*256-5+steepness+1);j<(3*256-5+steepness+1);j++){ 
				colorArray2[j]=new Color(255,(256-5)-((j-(2*256-5+steepness+1))/(steepness))*(steepness),(256-5)-((j-(2*256-5+steepness+1))/(steepness))*(steepness));
				}
			for(j=(3*256-5+steepness+1);j<(4*256);j++){ 
				colorArray2[j]=new Color(255,0,0);
				}
			}
		}
	else{
		// Smooth mode: each quarter of the 1024 entries holds one segment, with the ramp changing
		// by 1 per entry. Entry 512 is pure white.
		for(j=0;j<256;j++){ 
			colorArray2[j]=new Color(0,0,255);
			}
		for(j=256;j<(2*256);j++){ 
			colorArray2[j]=new Color(j-256,j-256,255);
			}
		for(j=2*256;j<(3*256);j++){ 
			colorArray2[j]=new Color(255,255-(j-(2*256)),255-(j-(2*256)));
			}
		for(j=3*256;j<(4*256);j++){ 
			colorArray2[j]=new Color(255,0,0);
			}
		}
	for(int i=0;i<palette_width;i++){
			for(j=0;j<palette_height;j++){
				// Row 0 (top) maps to k=1023, which is red or max, and row 349 maps to k=0, which
				// is blue or -max. Row 174 gives 175*1023/349 = 512, the white centre in smooth
				// mode.
				k=(palette_height-1-j)*(4*256-1)/(palette_height-1);
				if(k<0) k=0;
				if(k>(4*256-1)) k=(4*256-1);
				rgb_palette_Pixels[(j*palette_width)+i]=colorArray2[k].getRGB();
				}
			}
		int offset=15;

		// The image is rebuilt from the freshly filled buffer on each call and drawn centred
		// vertically in the canvas.
		im_palette=createImage(new MemoryImageSource(palette_width,palette_height,rgb_palette_Pixels,0,palette_width));	
		g.drawImage(im_palette,LeftPaletteIndent-offset,(getSize().height-palette_height)/2,this);
		g.setColor(Color.white);
		g.drawString("-max",LeftPaletteIndent-5-offset,
				(getSize().height+palette_height)/2+14);	
		g.drawString("max",LeftPaletteIndent-2-offset,
				(getSize().height-palette_height)/2-8);	
		// The rectangle sits one pixel outside the image on every side. The two ticks and the "0"
		// mark the vertical centre, which is the white middle of the ramp.
		g.drawRect(LeftPaletteIndent-offset-1,getSize().height/2-(palette_height/2)-1,palette_width+1,palette_height+1);
		g.drawLine(LeftPaletteIndent+palette_width-offset,
				getSize().height/2,LeftPaletteIndent+palette_width-offset+5,getSize().height/2);
		g.drawLine(LeftPaletteIndent-offset,getSize().height/2,LeftPaletteIndent-offset-5,getSize().height/2);
		g.drawString("0",LeftPaletteIndent+palette_width-offset+8,getSize().height/2+5);	

	}

	private void drawCanvas(Graphics g){
			g.setColor(bgcolor.darker());
			g.fillRect(0,getSize().height-2,getSize().width,2);
			g.fillRect(getSize().width-2,0,2,getSize().height);
			
			g.setColor(bgcolor.brighter());
			g.fillRect(0,0,2,getSize().height-1);
			g.fillRect(0,0,getSize().width-2,2);
			}




	public void setDirtyFlag(boolean b){
			DirtyFlag=b;
			}
						
	public void setWidth(double widthfactor){
			// For example, widthfactor 2 gives new_width 150 and a 150×300 = 45000-pixel buffer.
			new_width=(int)(width/widthfactor);	
			rgbPixels=new int[(int)(width/widthfactor*height)];
			}

	/**
	 * Overridden so the repaint draws straight over the canvas instead of first clearing it to the
	 * background.
	 */
	public void update(Graphics g){
			drawPalette(g);
			}
	}
