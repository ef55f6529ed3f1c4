/*
 * Animated "Please Wait..." bar at the bottom of the screen. startThread runs a loop that keeps
 * calling the menu's mypaint until stop is called. Each paint call draws the panel and shifts the
 * stripes one pixel.
 */
package obbeZa;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ProgressBar implements Runnable
{
	DLL_optionmenu immenu ;
    Thread t;
    /**
     * Volatile so that stop, called from another thread, ends the loop in run.
     */
    volatile boolean running;
    int progressCounter; 
    int width = 240 ;
    int height = 320;
    int BOTTOMBAR_HEIGHT = 21;
    public ProgressBar(DLL_optionmenu immenu,int WW,int HH)
    {	
    	this.immenu = immenu ;
    	width = WW;
    	height = HH;
        
    }

    public void startThread()
    {
        running = true;
        t = new Thread(this);
        t.start();
    }

    public void run()
    {
        while (running)
        {
            try
            {
               
                immenu.mypaint();
                
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }
    }

    public void stop()
    {
        running = false;
        t = null;
    }

    public void drawBackground(Graphics g)
    {
    	drawUpperLayer(g);
    	drawBottomlayer(g);
    }
    
    public void drawUpperLayer(Graphics g)
    {
    	g.setColor(0xffffff);
        g.fillRect(0, 0, width, 32);
        
    }
    
    public void drawBottomlayer(Graphics g)
    {
        g.setColor(0xffffff);
        g.fillRect(0,height - 20,width, 20);
    }
    
    public void paint(Graphics g)
    {
    	
        g.setColor(0xffffff);
        g.fillRect(0, height -80, width,80);
        g.setColor(0x808080);
        g.drawRect(0, height-80, width, 79);
        g.drawString("Please Wait...", 10, height -64 -5, Font.STYLE_PLAIN);
        
        // Draw progress bar
        g.fillRect(10, height - 40 - 10, width - 22, 10);
        // The clip stays set to the track after paint returns, so later drawing with this Graphics
        // is limited to it.
        g.setClip(10, height - 40 - 10, width - 22, 10);
        g.setColor(0x9933FF);
        // Draws 100 stripes 20 px apart, each made of 10 one-pixel lines slanting 9 px to the
        // right. With width 240 the offset wraps at 100, which is five stripe periods.
        for(int j = 0; j < 100; j++)
	        for(int i = 0; i < 10; i++)
	            g.drawLine(-280+ i + j * 20 + progressCounter, height - 39 - 10, -271 + j * 20 + i + progressCounter, height - 39 - 10+9);
        
        progressCounter++;
        if(progressCounter >= width - 140 ) progressCounter = 0;
    }
    
}
