/*
 * Runs a full-screen splash whose java.util.Timer repaints it every 500 ms after a 100 ms delay.
 * Each portrait paint bumps a counter that steps from the logo to a connectivity notice. Once
 * ImageLoader.imageLoaded is true, paint stops the timer and shows either the ads note or the
 * SlideShow. sizeChanged sets a static landscape flag by comparing the width with the one taken at
 * construction; while the flag is set, paint draws only the blocking notice and the counter waits.
 */
package app;

import Adds.AdsMidlet;
import Adds.LoadAds;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class WelcomePage extends Canvas {
	
	startMiddlet sM;
	Image logo;
	Timer timer;
	String msg[]={"This is free application","it can run only when a"," proper connectivity","is found."};
	public static String []blockMsg={" The application does ","not support Landscape mode.","Please shift your device"," to portrait mode."};
	static boolean islandscap;
	Font  font;
	private final static int delay = 100;
	private final static int period = 500;
	static int intialwidth;
	String str;
	public WelcomePage(startMiddlet sMiddlet) {
		super();
		// A page built while already in landscape treats that width as normal, so only a later
		// width change counts as landscape.
		intialwidth=this.getWidth();
		sM=sMiddlet;
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		this.setFullScreenMode(true);
		try {
			logo = Image.createImage("/logo.png");
		} catch (Exception e) {
			System.out.println(" prob in welcome ImageLoading");
		}
		timer=new Timer();
		slideShow=new SlideShow(this);
		new ImageLoader();
		startTimer();
		
	}

	protected void sizeChanged(int w,int h){
		System.out.println("HI I M IN SIZE CHANGED");
			if(intialwidth!=this.getWidth()){
				islandscap=true;
				
			}else{
				islandscap=false;
				
			}
	}
	
	private int count=0;
	AdsMidlet adsMidlet;
	public void paint(Graphics g) {
		g.setFont(font);
		if(islandscap){
			int y=this.getHeight()/4;
			g.setColor(255,255,255);
			g.fillRect(0, 0, this.getWidth(), this.getHeight());
			g.setColor(255,0,0);
			for(int i=0;i<4;++i)
			{
				g.drawString(blockMsg[i], this.getWidth()/2, y, Graphics.TOP|Graphics.HCENTER);
				y+=font.getHeight();
			}
		}else{
			// logo first, then the connectivity notice, then the slideshow once images are loaded
			g.setColor(0);
			g.fillRect(0, 0, g.getClipWidth() , g.getClipHeight());
			// At one tick per 500 ms, counts 0-4 show the logo for about 2.5 s and counts 5-9 show
			// the notice for 2.5 s more; any other repaint also advances count.
			if(count<5){
				g.drawImage(logo,g.getClipWidth()/2,g.getClipHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
			}else if(count>=5 &&count<10){
				int y=0;
				g.setColor(255,255,255);
				g.fillRect(0, 0, this.getWidth(), this.getHeight());
				for(int i=0;i<msg.length;++i){
					g.setColor(0);
					g.drawString(msg[i], this.getWidth()/2-5, y+this.getHeight()/2, Graphics.BOTTOM|Graphics.HCENTER);
					y+=font.getHeight();
				}
			}else if(ImageLoader.imageLoaded){
					// Stopped before the screen swap so no further tick re-enters this branch.
					stopTimer();
				if(LoadAds.isExitdueToConnection){
					AdsMidlet.iloadAds.showAddNote();
				}else
					sM.setDisplay(slideShow);
			}
			count++;

		}
	}
	public void myPaint(){
		repaint();
	}
	public void startTimer(){
		if(timer == null){
			timer = new Timer();
		}
		timer.schedule(new WelcomeTimer(this), delay, period);
	}
	
	public void stopTimer(){
		if(timer != null){
			timer.cancel();
			timer = null;
		}
	}
	public SlideShow slideShow;

}
