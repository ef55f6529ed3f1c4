/*
 * Timer task that moves the slide show on by calling SlideShow.myPaint on each tick.
 */
package app;

import java.util.TimerTask;

class TimerClass extends TimerTask {

    SlideShow canvas;

    public TimerClass(SlideShow canvas) {
        this.canvas = canvas;
    }

    public void run() {
        canvas.myPaint();
    }
}
