package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * Two-entry menu. OK stores the chosen index in img and opens ShowAbout, which draws the matching
 * picture.
 */
public class About extends Canvas {

    public SlideShow sShow; //Set reference of SlideShow class to call method define in SlideShow
    private int width; // width of screen
    private int height; // height of screen
    private int selectionIndex; // index records selection of about product and about migital link
    private String s[] = new String[]{"About Product", "About Migital"};
    public static int img = 0;
    public static boolean dFlag = false;
    private ShowAbout sAbout;

    /** global constructor
     * which sets the full screen mode and creates the about screen
     **/
    public About(SlideShow sShow) {
        selectionIndex = 0;
        setFullScreenMode(true);
        this.sShow = sShow;
        sAbout = new ShowAbout(this);
        width = getWidth();
        height = getHeight();

    }

    /**
     * Let these code paint the first Graphics Object of our Canvas.
     * Select and manage the first component which app displays.
     */
    public void paint(Graphics g) {
        g.setFont(sShow.font);
        g.setColor(255, 255, 255); //set back ground color
        g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight()); //fill for back ground
        int x = width / 2;
        int y = height / 2;

        for (int i = 0; i < 2; i++) {
            if (i == selectionIndex) {
                g.setColor(255, 200, 100); //fill selected option
            } else {
                g.setColor(255, 255, 255); //fill unselected one
            }
            // Rows are one font height tall, and y grows by i*fontHeight+3. With a screen height
            // of 200 and a font height of 12, the rows start at 100 and 115.
            g.fillRoundRect(0, y + (i * sShow.font.getHeight()), 2 * x, sShow.font.getHeight() + 1, 20, 20);
            g.setColor(0, 0, 0); // set text color
            g.drawString(s[i], x, y + (i * sShow.font.getHeight()), Graphics.TOP | Graphics.HCENTER);
            y = y + (i * sShow.font.getHeight()) + 3;
        }
        g.setColor(0);// set color for  display back
        g.drawString("Back", g.getClipWidth(), g.getClipHeight(), Graphics.BOTTOM | Graphics.RIGHT);

    }

    /** methode which calls repaint()
     * to overcome the blinking paint()
     */
    public void myPaint() {
        // dFlag stays true from handleOk until Back on ShowAbout. Repaints here are skipped during
        // that time.
        if (dFlag == false) {
            repaint();
        }
    }

    public void keyPressed(int keyCode) {
        switch (keyCode) {
            // -7 is the right soft key, as in ShowAbout. It returns to the slide show.
            case -7:
                sShow.welPage.sM.setDisplay(sShow); //sets displayable to sShow
                break;
            case -5: //Handle OK key press
                handleOk(selectionIndex);
                break;
            case -2: //down key
                // Up and down wrap around the two entries.
                if (selectionIndex == s.length - 1) {
                    selectionIndex = 0;
                }
                else {
                    selectionIndex++;

                }
                break;
            case -1: //up key
                if (selectionIndex == 0) {
                    selectionIndex = s.length - 1;
                }
                else {
                    selectionIndex--;
                }
                break;
            case KEY_NUM5: //Handle key 5 as OK
                handleOk(selectionIndex);
                break;
        }
        myPaint();
    }

    /**
     * According to user option i.e ok key is pressed
     * the matching about image is shown on sAbout.
     */
    public void handleOk(int value) {
        // img selects the picture in ShowAbout. dFlag lets ShowAbout draw it while it is shown.
        switch (value) {
            case 0: //handle ok key of the first option
                img = value;
                dFlag = true;
                sShow.welPage.sM.setDisplay(sAbout);
                break;
            case 1: //handle ok key of the second option
                img = value;
                dFlag = true;
                sShow.welPage.sM.setDisplay(sAbout);
                break;
        }
    }
}
