/*
 * Holds the ad state in static fields: the layout, the current top and bottom images or texts,
 * their click targets and their selection flags. setCordinates supplies the layout that drawing
 * and scaling use, and it loads the bundled default images once. Process or TProcess then asks
 * LoadAds to fetch ads, which either go to StatusParser or fall back to the defaults. The host
 * calls drawTopADS and drawBottomADS while painting. It calls clickOnTopAdd or clickOnBottomAdd to
 * hand the ad's redirect URL to the platform.
 */
package Adds;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import obbeZa.EngineMidlet;

public class AdsMidlet {

    public Display display;
    private static Font font;
    public static LoadAds iloadAds;
    public static StatusParser ixmlParser;
    public static String topText = null, bottomText = null;
    public static Image topImg = null, bottomImg = null;
    public static Image topDefaultImage, bottomDefaultImage;
    public static String topOpenWebUrl = null;
    public static String bottomOpenWebUrl = null;
    public static boolean isTopSeleted = false;
    public static boolean isBottomSeleted = false;
    /**
     * Click target for both slots whenever the default images are shown.
     */
    public static String defaultWapUrl = "http://wap.adserver.example";
    public static boolean isProcessfinish = false;
    static EngineMidlet imMainMidlet;
    /**
     * Set only by setCordinates; topYcord is the top edge of the top ad and bottomYcord the bottom
     * edge of the bottom ad.
     */
    static int width, height, topYcord, bottomYcord;
    /**
     * Height of the last drawn bottom image; it is updated only when an image, not text, is
     * painted in that slot.
     */
    public static int bottomImageHeight;
    public static boolean isTopAddAvlable = false;
    public static boolean isBottomAddAvlable = false;
    static int seletedADSBacgroundColor = 0xff0000;
    public static String addDuc = "";
    public static String addAppId;

    /**
     * addDuc and addAppId are assigned before LoadAds is built because its URL field reads them
     * during construction. display is taken from the host for the alerts LoadAds shows later.
     */
    public AdsMidlet(EngineMidlet iMidlet, String ad, String adId) {
        imMainMidlet = iMidlet;
        addDuc = ad;
        addAppId = adId;
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
                Font.SIZE_SMALL);
        this.display = iMidlet.display;
        iloadAds = new LoadAds(this);
    }

    public static void setCordinates(int Wid, int hei, int ty, int by) {
        width = Wid;
        height = hei;
        topYcord = ty;
        bottomYcord = by;
        // Defaults load on the first call, and again on a later call if an earlier load left
        // topDefaultImage null.
        if (topDefaultImage == null) {
            staticAdd();
        }
    }

    // Load the bundled default ads, scaled down to the screen width if needed
    public static void staticAdd() {
        try {
            topDefaultImage = Image.createImage("/staticAddTop.png");
            bottomDefaultImage = Image.createImage("/staticAddBottom.png");

            // Only the top image's width is checked. When it is wider than the screen, both images
            // are scaled to the screen width at their own heights, so they are squeezed
            // horizontally.
            if (topDefaultImage.getWidth() > width) {
                topDefaultImage = scale(topDefaultImage, width, topDefaultImage.getHeight());
                bottomDefaultImage = scale(bottomDefaultImage, width, bottomDefaultImage.getHeight());
            }

            topImg = topDefaultImage;
            bottomImg = bottomDefaultImage;
            bottomOpenWebUrl = topOpenWebUrl = defaultWapUrl;
        } catch (IOException e) {
            System.out.println("Exception in load static add" + e);
        }

    }

    /**
     * Nearest-neighbour resize with integer division: output pixel (x, y) copies source pixel (x *
     * srcw / width, y * srch / height). For example, shrinking a 400-pixel-wide image to 200 reads
     * source column 20 for output column 10. With equal heights the rows map one to one. Alpha is
     * kept because createRGBImage is told to process it.
     */
    public static Image scale(Image src, int width, int height) {
        int scanline = src.getWidth();
        int srcw = src.getWidth();
        int srch = src.getHeight();
        int[] buf = new int[srcw * srch];
        src.getRGB(buf, 0, scanline, 0, 0, srcw, srch);
        int[] buf2 = new int[width * height];
        for (int y = 0; y < height; y++) {
            int c1 = (y * width);
            int c2 = y * srch / height * scanline;
            for (int x = 0; x < width; x++) {
                buf2[c1 + x] = buf[c2 + x * srcw / width];
            }
        }
        Image img = Image.createRGBImage(buf2, width, height, true);
        return img;
    }

    public static void drawTopADS(Graphics g) {
        // Availability is recomputed on each paint, and an image takes precedence over topText.
        isTopAddAvlable = false;
        if (topImg != null) {
            if (isTopSeleted) {
                g.setColor(seletedADSBacgroundColor);
                // The highlight is two pixels taller than the image and is painted first, so the
                // image stays on top of it.
                g.fillRect(0, topYcord, width, topImg.getHeight() + 2);
            }
            isTopAddAvlable = true;
            g.drawImage(topImg, width / 2, topYcord, Graphics.HCENTER
                    | Graphics.TOP);
        } else if (topText != null) {
            g.setColor(0xffffff);
            g.fillRect(0, 0, width, font.getHeight());
            if (isTopSeleted) {
                g.setColor(seletedADSBacgroundColor);
                g.fillRect(0, topYcord, width, font.getHeight() + 2);
            }
            isTopAddAvlable = true;
            g.setColor(0);
            g.drawString(topText, width / 2, topYcord, Graphics.HCENTER
                    | Graphics.TOP);
        }
    }

    public static void drawBottomADS(Graphics g) {
        isBottomAddAvlable = false;
        // bottomYcord is the bottom edge: the image or text is anchored with BOTTOM and the
        // background and highlight start its height above it.
        if (bottomImg != null) {
            if (isBottomSeleted) {
                g.setColor(seletedADSBacgroundColor);
                g.fillRect(0, bottomYcord - bottomImg.getHeight(), width,
                        bottomImg.getHeight() + 2);
            }
            isBottomAddAvlable = true;
            g.drawImage(bottomImg, width / 2, bottomYcord, Graphics.HCENTER
                    | Graphics.BOTTOM);
            bottomImageHeight = bottomImg.getHeight();
        } else if (bottomText != null) {
            g.setColor(0xffffff);
            g.fillRect(0, bottomYcord - font.getHeight(), width, font.getHeight());
            if (isBottomSeleted) {
                g.setColor(seletedADSBacgroundColor);
                g.fillRect(0, bottomYcord - font.getHeight(), width,
                        font.getHeight() + 2);
            }
            isBottomAddAvlable = true;
            g.setColor(0);
            g.drawString(bottomText, width / 2, bottomYcord, Graphics.HCENTER
                    | Graphics.BOTTOM);
        }
    }

    /**
     * Ends the whole application, not just the ad layer; LoadAds calls this from the Ok command of
     * its connection note.
     */
    public void midstop() {
        System.gc();
        imMainMidlet.notifyDestroyed();
    }

    /**
     * Reflects the last paint: drawTopADS clears the flag and sets it again, so it stays false
     * until the first draw.
     */
    public static boolean isTopADSAvalible() {
        return isTopAddAvlable;
    }

    public static boolean isBootomADSAvalible() {
        return isBottomAddAvlable;
    }

    public static void selectTopAdd(boolean flag) {
        isTopSeleted = flag;
    }

    public static void selectBottomAdd(boolean flag) {
        isBottomSeleted = flag;
    }

    public static void changeSeletedADSColor(int color) {
        seletedADSBacgroundColor = color;
    }

    // Xml Parser-----------------------------------------------------------

    public void startParser(String xmldata) {
        try {
            // Builds the parser into the shared ixmlParser field, and getStream then calls
            // parseTheString on it; a failure here is shown as an alert.
            ixmlParser = new StatusParser(xmldata, iloadAds, this);
        } catch (Exception e) {
            iloadAds.showAlert("", "Exception in startParser" + e);
        }
    }

    private static void reset() {

    }

    /**
     * Blocks the caller's thread for the whole HTTP request in getStream; TProcess runs it on a
     * new thread instead.
     */
    public static void Process() {
        reset();
        isProcessfinish = false;
        iloadAds.getStream();

    }

    // Methods to Handle Ads Events--------------------------------------------------
    public static void clickOnTopAdd() {
        String url = "";

        // An ad id of "0" adds the Duc and AppId parameters to the redirect, and any other id
        // sends only Id and Target. The target is appended as it is, without encoding.
        if (StatusParser.topAddid.equals("0")) {
            url = "http://www.adserver.example/MAPS/Redirect2URL.aspx?Id="
                    + StatusParser.topAddid + "&"
                    + "Duc=" + addDuc + "&"
                    + "AppId=" + addAppId + "&"
                    + "Target=" + topOpenWebUrl;
        } else {
            url = "http://www.adserver.example/MAPS/Redirect2URL.aspx?Id="
                    + StatusParser.topAddid + "&"
                    + "Target=" + topOpenWebUrl;
        }

        openURL(url);
    }

    public static void clickOnBottomAdd() {
        String url = "";

        // Same rule as clickOnTopAdd, using the bottom ad id and the bottom target.
        if (StatusParser.bottamAddid.equals("0")) {
            url = "http://www.adserver.example/MAPS/Redirect2URL.aspx?Id="
                    + StatusParser.bottamAddid + "&"
                    + "Duc=" + addDuc + "&"
                    + "AppId=" + addAppId + "&"
                    + "Target=" + bottomOpenWebUrl;
        } else {
            url = "http://www.adserver.example/MAPS/Redirect2URL.aspx?Id="
                    + StatusParser.bottamAddid + "&"
                    + "Target=" + bottomOpenWebUrl;
        }
        System.out.println("clickOnBottomAdd");
        openURL(url);
    }

    /* ------------------------------- openURL -------------------------------- */
    /**
     * To Open Url
     */
    public static void openURL(String URL) {
        // Every failure, whatever its type, ends in the same settings alert.
        try {

            System.out.println(URL);
            // A true result from platformRequest means the application must exit before the device
            // can handle the request, so it is destroyed here.
            boolean Rc = imMainMidlet.platformRequest(URL);
            if (Rc) {
                imMainMidlet.destroyApp(true);
            }
        } catch (ConnectionNotFoundException cnfe) {
            iloadAds.showAlert("Error Found...",
                    "Please check your settings..");
        } catch (SecurityException sec) {
            iloadAds.showAlert("Error Found...",
                    "Please check your settings..");

        } catch (Exception e) {
            iloadAds.showAlert("Error Found...",
                    "Please check your settings..");
        }

    }

    /**
     * To open the URL in a separate Thread
     */
    public static void TgetDataFromUrl(final String url) {
        try {
            // The response of getDataFromUrl is discarded; only the request itself is made.
            new Thread(new Runnable() {

                public void run() {
                    iloadAds.getDataFromUrl(url);
                } // end of run()
            }).start();
        } catch (Exception e) {
            System.out.println("TgetDataFromUrl: Exception Found = " + e);
        }
    }

    public static void TProcess() {
        try {
            new Thread(new Runnable() {

                public void run() {
                    Process();
                } // end of run()
            }).start();
        } catch (Exception e) {
            System.out.println("Tinvokeapp: Exception Found = " + e);
        }
    }
}
