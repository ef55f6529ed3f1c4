package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ShowAbout extends Canvas {

    private About about; // reference of About class for calling method in about

    /**
     * setFullScreenMode is called here and not in paint, so the canvas has its full size before
     * its first paint.
     */
    public ShowAbout(About about) {
        this.about = about;
        setFullScreenMode(true);
    }

    public void paint(Graphics g) {
        g.setFont(about.sShow.font);
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());
        // dFlag stays set while this screen is shown, so every paint draws the picture; Back clears it.
        if (About.dFlag == true) {
            if (About.img == 0) {
                g.drawImage(ImageLoader.aboutProduct, g.getClipWidth() / 2, g.getClipHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
            } else if (About.img == 1) {
                g.drawImage(ImageLoader.aboutMigital, g.getClipWidth() / 2, g.getClipHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
            }
        }
        g.setColor(0, 0, 0); //set color 0,0,0
        g.drawString("Back", g.getClipWidth(), g.getClipHeight(), Graphics.BOTTOM | Graphics.RIGHT);
    }

    /** methode which calls repaint()
     * to overcome the blinking paint()
     */
    public void myPaint() {
        repaint();
    }

    public void keyPressed(int keyCode) {
        switch (keyCode) {
            case -7: // right softkey pressed
                // Clearing dFlag lets About.myPaint repaint again once About is shown.
                About.dFlag = false;
                about.sShow.welPage.sM.setDisplay(about);
                break;
        }
    }
}
