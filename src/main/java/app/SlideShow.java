/*
 * Full-screen canvas that shows resource images /c1/0.jpg up to /c1/(max-1).jpg, a five-button
 * option bar and the ads drawn by AdsMidlet, or a portrait-only message once the width changes.
 * Key presses move the option selection, select or click an ad, or switch screens, and OK runs
 * handleOk, which steps imageCount or starts the slide show. In slide show mode a TimerClass task
 * calls myPaint every second, which loads the current image and advances imageCount. imageCount
 * and image are shared by the key handler and that timer thread. Separately, the static adsTimer
 * runs the static mytimer every 30 seconds.
 */
package app;

import Adds.AdsMidlet;

import java.util.Date;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SlideShow extends Canvas {

    /**
     * Set by sizeChanged when the width differs from intialwidth; while it is set, paint draws
     * only blockMsg.
     */
    static boolean islandscap;
    static int intialwidth;
    /**
     * Lets paint ask for exactly one extra repaint the first time it draws in portrait.
     */
    boolean isRepaintedOnce;
    public static String blockMsg[] = {" The application does ", "not support Landscape mode.", "Please shift your device", " to portrait mode."};
    public WelcomePage welPage;  // welPage is object of WelcomePage. It provides reference of midlet.
    Date date;
    Timer timer;
    static Timer adsTimer;
    final int backColor = 0x000000;
    /**
     * imageCount is the index myPaint loads; handleOk and myPaint wrap it so it stays in 0 to
     * max-1.
     */
    int count = 0, imageCount = 0;
    int ww, hh;
    Image image;
    public int max = 10;
    public boolean rightSoftKey = false, leftSoftKey = false;
    public boolean automatic = false;
    public String option[] = new String[]{"About", "Automatic"};
    private int selectedOption = 0;
    Font font;
    public About about;  //About screen of the application
    Image optionImage[];
    String optionStr[] = new String[]{"Previous Image", "Next Image", "Slide Show", "App Power!", "Exit"};
    /**
     * Width of one option button, set in initImage; on a 240-pixel-wide screen it is (240 - 30) /
     * 5 = 42.
     */
    int bwidth = 0;
    static MyTimer mytimer;
    /**
     * Assigned only in paint, so the value the constructor hands to MyTimer is whatever g holds at
     * that moment.
     */
    Graphics g;

    /**
     * All five icons are scaled to bwidth wide and to the height of /2.png, which is why that
     * image is loaded first. If a load throws, that entry and the later ones stay null, and
     * drawOption skips null entries when drawing.
     */
    public void initImage() {
        optionImage = new Image[5];
        try {
            bwidth = (getWidth() - (2 * 15)) / 5;
            optionImage[0] = Image.createImage("/2.png");
            int bheight = optionImage[0].getHeight();
            optionImage[0] = scaleImageFast(optionImage[0], bwidth, bheight);
            optionImage[1] = Image.createImage("/1.png");
            optionImage[1] = scaleImageFast(optionImage[1], bwidth, bheight);
            optionImage[2] = Image.createImage("/s.png");
            optionImage[2] = scaleImageFast(optionImage[2], bwidth, bheight);
            optionImage[3] = Image.createImage("/4.png");
            optionImage[3] = scaleImageFast(optionImage[3], bwidth, bheight);
            optionImage[4] = Image.createImage("/5.png");
            optionImage[4] = scaleImageFast(optionImage[4], bwidth, bheight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null source gives a blank image of the requested size, and a source already at that size
     * is returned as is, so scale only runs when the size really changes.
     */
    public static Image scaleImageFast(Image originalImage, int widthh, int heightt) {
        if (originalImage == null) {
            return Image.createImage(widthh, heightt);
        }
        int orig_h = originalImage.getHeight();
        int orig_w = originalImage.getWidth();
        if ((orig_h == heightt) && (orig_w == widthh)) {
            return originalImage;
        } else {
            return scale(originalImage, widthh, heightt);
        }
    }

    /**
     * Nearest-neighbour scaling: target pixel (x, y) takes source pixel (x * srcw / width, y *
     * srch / height). Integer division truncates, so the indices stay inside the source. For
     * example, scaling 100 pixels wide to 42 maps x = 21 to source column 21 * 100 / 42 = 50.
     * Alpha is kept because createRGBImage is called with processAlpha true.
     */
    public static Image scale(Image src, int width, int height) {
        int scanline = src.getWidth();
        int srcw = src.getWidth();
        int srch = src.getHeight();
        int[] buf = new int[srcw * srch];
        src.getRGB(buf, 0, scanline, 0, 0, srcw, srch);
        int[] buf2 = new int[width * height];
        for (int y = 0; y < height; y++) {
            int c1 = y * width;
            // Offset of the source row. The expression evaluates left to right, so a 40-row source
            // scaled to 20 rows maps y = 5 to (5 * 40 / 20) = row 10, times scanline.
            int c2 = y * srch / height * scanline;

            for (int x = 0; x < width; x++) {
                buf2[c1 + x] = buf[c2 + x * srcw / width];
            }
        }
        Image img = Image.createRGBImage(buf2, width, height, true);
        return img;
    }

    /**
     * Centres five buttons of bwidth plus a 3-pixel gap each. With width 240 and bwidth 42, x
     * starts at (240 - 45 * 5) / 2 = 7. The whole bar is raised by AdsMidlet.bottomImageHeight so
     * that the bottom ad fits below it. The selected button gets a green box, and its label is
     * drawn above the bar.
     */
    public void drawOption(Graphics g) {
        int startGap = 2;
        int topGap = 3;
        int bottomGap = 5;
        int hight = getHeight() - (optionImage[1].getHeight() + topGap + bottomGap);
        int x = (getWidth() - ((bwidth + topGap) * 5)) / 2;
        g.setColor(255, 200, 100); //set color to 255,200,100
        g.fillRoundRect(0, hight - AdsMidlet.bottomImageHeight - 2, getWidth(), 2 * optionImage[1].getHeight() - 5, 10, 10);
        for (int i = 0; i < optionImage.length; i++) {
            if (i == selectedOption) {
                g.setColor(51, 153, 255);
                g.drawString(optionStr[selectedOption], x + (startGap / 2), hight - AdsMidlet.bottomImageHeight - 2, Graphics.BOTTOM | Graphics.LEFT);
                g.setColor(173, 255, 47);
                g.fillRect(x - 2, (hight + (topGap / 2)) - AdsMidlet.bottomImageHeight - 2, optionImage[1].getWidth() + (startGap * 2), optionImage[1].getHeight() + bottomGap);
            }
            if (optionImage[i] != null) {
                g.drawImage(optionImage[i], x, hight + topGap - AdsMidlet.bottomImageHeight - 2, Graphics.LEFT | Graphics.TOP);
            }
            // optionImage[1] has the same width as every scaled icon, so this step matches the
            // bwidth + topGap used for the start x.
            x = x + optionImage[1].getWidth() + topGap;
        }
    }

    /**
     * intialwidth is read before full-screen mode is set and is the reference width for
     * sizeChanged. ww and hh are read afterwards and fix the drawing area used by paint.
     */
    public SlideShow(WelcomePage welPage) {
        intialwidth = getWidth();
        setFullScreenMode(true);
        this.welPage = welPage;
        ww = getWidth();
        hh = getHeight();
        loadImageRunTime(0);
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        about = new About(this);
        timer = new Timer();
        initImage();
        startMiddlet.initilizeAddsPacage();
        // mytimer must exist before startAdsTimer schedules it.
        mytimer = new MyTimer(this, g);
    }

    /**
     * Any width other than the initial one counts as landscape, and going back to the initial
     * width clears the flag.
     */
    protected void sizeChanged(int w, int h) {
        System.out.println("HI I M IN SIZE CHANGED");
        if (intialwidth != getWidth()) {
            islandscap = true;
        } else {
            islandscap = false;
        }
    }

    public void paint(Graphics g) {
        if (this.islandscap) {
            int y = this.getHeight() / 4;
            g.setFont(font);
            g.setColor(0xffffff);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(0xff0000);
            for (int i = 0; i < 4; i++) {
                g.drawString(blockMsg[i], getWidth() / 2, y, Graphics.HCENTER | Graphics.TOP);
                y += this.font.getHeight();
            }
        } else {
            this.g = g;
            g.setFont(font);
            g.setColor(backColor);
            g.fillRect(0, 0, ww, hh);
            if (image != null) {
                g.drawImage(image, ww / 2, hh / 2, Graphics.VCENTER | Graphics.HCENTER);
            }            
            if (automatic) {
                g.setColor(255, 200, 100);
                // The x position uses the font's size constant rather than a pixel width, and the
                // box is option[1].length() * 9 pixels wide, so it does not depend on the "Stop"
                // text.
                g.fillRoundRect((ww - (font.getSize() * 6)), (hh - font.getHeight()), (option[1].length() * 9), font.getHeight(), 10, 10);
                g.setColor(0);
                g.drawString("Stop", ww - 1, hh, Graphics.BOTTOM | Graphics.RIGHT);
            } else if (!automatic) {
                drawOption(g);

            }
            // The ads are drawn after the image and the option bar, so they cover them, with the
            // bottom ad first and then the top ad.
            AdsMidlet.setCordinates(getWidth(), getHeight(), 0, getHeight());
            AdsMidlet.drawBottomADS(g);
            AdsMidlet.drawTopADS(g);
            // The left soft key's label, over the bottom ad; the key shows About.
            if (!automatic) {
                g.setColor(0);
                g.drawString(option[0], 1, hh, Graphics.BOTTOM | Graphics.LEFT);
            }
            if (isRepaintedOnce == false) {
                repaint();
                isRepaintedOnce = true;
            }
        }
    }

    /**
     * Called both from key handling and from the TimerClass thread. It loads the image at
     * imageCount and then, in slide show mode, advances the index for the next tick. With max 10
     * and imageCount 9, it loads 9.jpg and then wraps the index to 0.
     */
    public void myPaint() { // loads the current image, advances it in slide show mode and repaints the screen.

        if (imageCount < max && imageCount >= 0) {
            loadImageRunTime(imageCount); // Calling loadImageRunTime to load image from resources
        }
        if (automatic) {
            imageCount++;
            if (imageCount > max - 1) {
                imageCount = 0;
            }
        }
        repaint();
    }

    /**
     * image is cleared first, so a failed load leaves null and paint shows only the black
     * background.
     */
    public void loadImageRunTime(int n) {
        image = null;
        try {
            image = Image.createImage("/c1/" + n + ".jpg");
        } catch (Exception e) {
            System.out.println("Problem int ImageLoading");
        }
    }

    public void keyPressed(int keyCode) {
        // While the slide show runs only its timer moves it on, so a key press just repaints.
        boolean running = automatic;

        // Any key except OK (-5 or KEY_NUM5) drops the ad selection first. Up and Down can then
        // select a single ad again.
        if ((keyCode != -5) && (keyCode != KEY_NUM5)) {
            AdsMidlet.selectBottomAdd(false);
            AdsMidlet.selectTopAdd(false);
        }
        switch (keyCode) {

            case -2:
                if (AdsMidlet.isBootomADSAvalible() && !AdsMidlet.isBottomSeleted) {
                    AdsMidlet.selectTopAdd(false);
                    AdsMidlet.selectBottomAdd(true);
                }
                break;

            case -1:
                if (AdsMidlet.isTopAddAvlable && !AdsMidlet.isTopSeleted) {
                    AdsMidlet.selectTopAdd(true);
                    AdsMidlet.selectBottomAdd(false);
                }
                break;
            case -4:
            case KEY_NUM6:
                if (!automatic) {
                    selectedOption++;
                    if (selectedOption > optionStr.length - 1) {
                        selectedOption = 0;
                    }
                }
                break;
            case -3:
            case KEY_NUM4:
                if (!automatic) {
                    selectedOption--;
                    if (selectedOption < 0) {
                        selectedOption = optionStr.length - 1;
                    }
                }
                break;
            // In manual mode OK runs the selected option and can also click a selected ad in the
            // same press. In slide show mode it only clicks the ad.
            case -5:
            case KEY_NUM5:
                if (!automatic) {
                    handleOk(selectedOption);
                }

                if (AdsMidlet.isTopSeleted) {
                    AdsMidlet.clickOnTopAdd();
                } else if (AdsMidlet.isBottomSeleted) {
                    AdsMidlet.clickOnBottomAdd();
                }
                break;
            case -6: // Left soft key shows About while the slide show is not running
                if (!automatic) {
                    welPage.sM.setDisplay(about);
                }
                break;
            // running was captured as true before this, so after stopping, the final branch also
            // calls repaint.
            case -7: // Right soft key pressed, handles right soft key    
                if (automatic) {
                    stopTimer();
                    automatic = false;
                    myPaint();
                }
                break;
        }
        // Uses the mode from before the key. Starting the slide show with OK therefore goes
        // through myPaint with automatic already true, which advances imageCount once straight
        // away.
        if (running) {
            repaint();
        } else {
            myPaint();  //repaint the graphics
        }
    }

    /**
     * Options 0 and 1 step imageCount back and forward with wrapping, so going back from 0 with
     * max 10 gives 9. The new image is loaded by the myPaint call at the end of keyPressed. Option
     * 2 starts the timer only when it is not already running, so no second task is added.
     */
    public void handleOk(int value) { //Handles the selected option
        if (value == 1) {
            imageCount++;
            if (imageCount > max - 1) {
                imageCount = 0;
            }
        } else if (value == 0) {
            imageCount--;
            if (imageCount < 0) {
                imageCount = max - 1;
            }
        } else if (value == 2) {
            if (!automatic) {
                startTimer();
            }
            automatic = true;
        } else if (value == 3) {
            welPage.sM.callBack();
        } else if (value == 4) {
            welPage.sM.destroyApp(true);
        }
    }

    /**
     * stopTimer sets timer to null because a cancelled Timer cannot schedule again, so a new one
     * is made here. Each start needs a new TimerClass because a TimerTask can be scheduled only
     * once. The first tick comes after 500 ms, then one every 1000 ms.
     */
    public void startTimer() {  //Automatic Slid to Timer Task
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerClass(this), 500, 1000);  //Timer set to the object of canvas this
    }

    public void stopTimer() {  //Automatic slide stoped
        if (timer != null) {
            // cancel drops every task on this timer, including the running TimerClass.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * adsTimer is static and set only once. A TimerTask cannot be scheduled twice, so only the
     * first call schedules mytimer.
     */
    public static void startAdsTimer() {   //Starts the ads refresh timer
        System.out.println("start timer 1");
        if (adsTimer == null) {
            System.out.println("start timer 2");
            adsTimer = new Timer();
            System.out.println("start timer 3" + mytimer);
            // The first run comes 500 ms after scheduling, and later runs follow every 30000 ms.
            adsTimer.schedule(mytimer, 500, 30000);  //Timer repeats every 30 seconds
            System.out.println("start timer 4");
        }
        System.out.println("start timer 5");
    }
}
