/*
 * Fetches the ad feed over HTTP and routes the answer. The constructor loads a stored device id
 * through AddImei, or creates one, then pads it to 15 characters with getRegisterId and appends it
 * to the request URL. getStream sends the request through getDataFromUrl. An answer starting with
 * the Ads tag goes to the parser built by AdsMidlet.startParser. "Nodata" brings up a connection
 * note, and anything else puts the default images into the two slots in random order.
 * isSendUserAgent, isResponceCodeThrowError and isFirstTimeRecursion persist between calls and let
 * each retry happen at most once.
 */
package Adds;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Random;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class LoadAds implements CommandListener {

    AdsMidlet midlet;
    // The Command Object
    private Command cmdOk; // For Ok Button
    /**
     * Replaced in the constructor on both paths, so this initial value is never what gets sent.
     */
    private String addIMEI = "123456789012345";
    /**
     * Built when the object is created, so AdsMidlet.addDuc and addAppId must already be set; the
     * constructor then appends the 15-character id.
     */
    private String URL = "http://www.adserver.example/MAPS/Advert.aspx?Duc="
            + AdsMidlet.addDuc + "&AppId=" + AdsMidlet.addAppId
            + "&W=350&H=100&TotAds=2&IMEI=";
    public static boolean isExitdueToConnection = false;
    private Random random;
    private String userAgent = "Nokia5800d-1b/20.2.014; Profile/MIDP-2.1 Configuration/CLDC-1.1";
    private boolean isSendUserAgent = true;
    /**
     * Stays 0 until a 400 answer in getDataFromUrl, and becomes 1 before that retry is made, so the
     * retry cannot retry again. getStream sets -1 after its own retry, so each retry happens at
     * most once.
     */
    private int isFirstTimeRecursion = 0;
    /**
     * 0 means getDataFromUrl still reads the response code, and -1 means reading it threw. 1 means
     * the code was read as OK once, or getStream has handled the failure. Once it leaves 0, later
     * requests skip the response code and rc stays 0.
     */
    private int isResponceCodeThrowError = 0;
    AddImei imAddImei;

    public LoadAds(AdsMidlet mid) {

        midlet = mid;
        random = new Random();
        imAddImei = new AddImei("imAddImei");
        // The raw timestamp is stored on the first run and reused on later launches, so the
        // derived id stays the same across runs.
        if (imAddImei.isdateavl()) {
            addIMEI = imAddImei.getfileName();
        } else {
            addIMEI = getTime();
            imAddImei.addfileName(addIMEI);
        }
        addIMEI = getRegisterId(false, addIMEI);
        URL += addIMEI;


    }

    /**
     * Returns "" when condi is true. Otherwise it appends the characters at odd indexes among the
     * first (15 - length) * 2 positions, then pads with zeros to 15. Example: the 13-character
     * input 1234567890123 allows 4 positions, appends indexes 1 and 3, and yields 123456789012324.
     * The 2-character input 12 gains one character and twelve zeros. Input of 15 or more
     * characters comes back unchanged.
     */
    public static String getRegisterId(boolean condi, String utime) {
        String devId = "";
        if (condi) {
            return "";
        }

        devId = new String(utime);
        int length = devId.length();
        char[] id = devId.toCharArray();
        for (int i = 0; i < (15 - length) * 2 && i <= id.length - 1; i++) {
            if (i % 2 != 0) {
                devId = devId + id[i];
            }
        }
        if (devId.length() < 15) {
            int pad = 15 - devId.length();
            for (int i = 0; i < pad; i++) {
                devId = devId + "0";
            }
        }
        System.out.println("return time IMEI = " + devId + "devId len =" + devId.length());
        return devId;
    }

    private String getTime() {
        Date d = new Date();

        return "" + d.getTime();
    }

    void getStream() {
        try {
            String responce = getDataFromUrl(URL);
            // Reached only when reading the response code threw. If the server answered with the
            // invalid-header page, the User-Agent is dropped. If a 400 retry has already run, the
            // request is sent once more and its answer discarded. Setting 1 stops later calls from
            // reading the response code.
            if (isResponceCodeThrowError == -1) {
                if (responce.equals("<h1>Bad Request (Invalid Header Name)</h1>")) {
                    isSendUserAgent = false;
                    if (isFirstTimeRecursion == 1) {
                        getDataFromUrl(URL);
                        isFirstTimeRecursion = -1;
                    }
                }
                isResponceCodeThrowError = 1;
            }

            // An IOException gives "Nodata *", which does not match here and falls through to the
            // default images.
            if (responce.equals("Nodata")) {
                isExitdueToConnection = true;
                showAddNote();

            } else {
                if (responce.startsWith("<Ads>")) {
                    // Each question mark in the feed becomes an asterisk before parsing.
                    responce = responce.replace('?', '*');
                    midlet.startParser(responce);
                    AdsMidlet.ixmlParser.parseTheString();

                } else {
                    if (!responce.startsWith("<Ads>")) {
                        // 0 keeps the defaults in their own slots and 1 swaps them; both slots
                        // then open the default WAP URL.
                        int i = getRandomNumber(0, 2);
                        if (i == 0) {
                            AdsMidlet.topImg = AdsMidlet.topDefaultImage;
                            AdsMidlet.bottomImg = AdsMidlet.bottomDefaultImage;
                        } else {
                            AdsMidlet.topImg = AdsMidlet.bottomDefaultImage;
                            AdsMidlet.bottomImg = AdsMidlet.topDefaultImage;
                        }
                        AdsMidlet.bottomOpenWebUrl = AdsMidlet.topOpenWebUrl = AdsMidlet.defaultWapUrl;
                    }
                }
            }
        } catch (NullPointerException ne) {
            showAlert("NullPointerException in getStream", ne.toString());
            System.out.println("NullPointerException in getStream =" + ne);
        } catch (Exception ne) {
            showAlert("Exception in getStream", ne.toString());
            System.out.println("NullPointerException in getStream =" + ne);
        }

    }

    /**
     * With the arguments (0, 2) that getStream passes, the result is 0 or 1.
     */
    private int getRandomNumber(int start, int end) {
        int num = Math.abs(random.nextInt());
        return start + num % end;
    }

    // Show Alert------------------------------------------------------------
    public void showAlert(String title, String msg) {
        try {
            if (msg == null) {
                msg = "serVer Responce is Null";
            }
            System.out.println("show Alert = " + msg);
            Alert shwNote = new Alert(title, msg, null, AlertType.CONFIRMATION);
            shwNote.setTimeout(Alert.FOREVER);
            shwNote.addCommand(Alert.DISMISS_COMMAND);
            midlet.display.setCurrent(shwNote);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception In Show Alert : " + e.getMessage());
        }
    }

    // Command Event---------------------------------------------------------
    public void commandAction(Command command, Displayable displayable) {
        // cmdOk exists only after showAddNote has run, and choosing it ends the application.
        if (command == cmdOk) {
            midlet.midstop();
        }
    }

    public void showAddNote() {
        try {
            String temp = "Unable to Connect, "
                    + "Please Check your Connection Settings";
            Form addform = new Form("Note");
            // A new Ok command is made on each call, and commandAction compares against the latest
            // one.
            cmdOk = new Command("Ok", Command.OK, 5); // Initializing the
            // Command Objects
            // Adding Command Listeners to items and the Form
            addform.addCommand(cmdOk);
            addform.append(temp);
            addform.setCommandListener(this);
            midlet.display.setCurrent(addform);
        } catch (Exception e) {
            System.out.println("Exception in  showAddNote= " + e);
            e.printStackTrace();
        }
    }

    // getDataFromUrl--GET Req
    public String getDataFromUrl(String url) {
        try {
            System.out.println("getDataFromUrl =  " + url);
            final StringBuffer b = new StringBuffer();
            InputStream is = null;
            HttpConnection c = null;
            long len = 0;
            int ch = 0;
            int rc = 0;
            try {

                try {
                    // Failing to open the connection yields "Nodata", which getStream turns into
                    // the connection note.
                    c = (HttpConnection) Connector.open(url);
                } catch (Exception e) {
                    return "Nodata";
                }

                try {
                    userAgent = System.getProperty("microedition.platform")
                            + ";Profile/"
                            + System.getProperty("microedition.profiles")
                            + " Configuration/"
                            + System.getProperty("microedition.configuration");

                } catch (Exception e) {
                    userAgent = "Nokia5800d-1b/20.2.014; Profile/MIDP-2.1 Configuration/CLDC-1.1";
                }

                if (isSendUserAgent) {
                    c.setRequestProperty("User-Agent", userAgent);
                }

                try {
                    if (isResponceCodeThrowError == 0) {
                        rc = c.getResponseCode();
                    }
                } catch (Exception e) {
                    isResponceCodeThrowError = -1;
                }

                // On a 400 answer the User-Agent is dropped, and on the first such answer only,
                // the request is repeated with the URL field. That result is discarded, and this
                // call goes on to read its own connection.
                if (rc == HttpConnection.HTTP_BAD_REQUEST) {
                    isSendUserAgent = false;
                    if (isFirstTimeRecursion == 0) {
                        isFirstTimeRecursion = 1;
                        getDataFromUrl(URL);
                    }
                } else if (rc == HttpConnection.HTTP_OK) {
                    isResponceCodeThrowError = 1;
                }

            } catch (Exception e) {
                if (c != null) {
                    c.close();
                }
                return "Nodata";
            }
            System.out.println("getDataFromUrl 4=  " + rc);
            try {
                is = c.openInputStream();
            } catch (IOException ioe) {
                if (is != null) {
                    is.close();
                }
                if (c != null) {
                    c.close();
                }
                return "IOException in openInputStream";
            }
            // With a known length, exactly that many reads are made and end-of-stream results are
            // skipped; otherwise bytes are read until end of stream. Each byte becomes one char
            // from 0 to 255.
            len = c.getLength();
            System.out.println("getDataFromUrl 5=  " + len);
            if (len != -1) {
                for (int i = 0; i < len; i++) {
                    if ((ch = is.read()) != -1) {
                        b.append((char) ch);
                    }
                }
            } else {
                while ((ch = is.read()) != -1) {
                    len = is.available();
                    b.append((char) ch);
                }
            }
            is.close();
            c.close();
            // Return Server String
            return b.toString();
        } catch (ConnectionNotFoundException cnfe) {

            return "Nodata";
        } catch (SecurityException sec) {

            return "Nodata";

        } catch (IOException e) {

            // An IOException that reaches here, such as one while reading, gives "Nodata *"; the
            // other caught failures give "Nodata".
            return "Nodata *";
        } catch (Exception e) {

            return "Nodata";
        }
    }
}
