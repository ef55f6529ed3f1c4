package app;

import Adds.AdsMidlet;

import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;

/**
 * Ad refresh task. SlideShow.startAdsTimer schedules the single instance held in SlideShow.mytimer.
 */
class MyTimer extends TimerTask {

    private SlideShow slideshow;
    Graphics g;
    static int counter = 0;

    /**
     * Constructor
     * */
    public MyTimer(SlideShow ss, Graphics g) {
        slideshow = ss;
        this.g = g;
    }

    /** run is called every 30 sec; it resets the counter and calls AdsMidlet.TProcess().
     * 
     */
    public void run() {
        System.out.println("call Tprocess       -------      ");
        // Resets the shared counter on each refresh.
        counter = 0;
        AdsMidlet.TProcess();
        System.out.println("call Tprocess");
    }
}
