package Adds;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses the ad XML. The text of each Src, Link, Error or Id element is added in document order to
 * two vectors. XMLURl keeps the text as written, and actualUrls keeps it after one redirect
 * lookup. setTopAdd reads entries 0 to 2 and setBottomAdd reads entries 3 to 5.
 */
public class StatusParser {

    private String xmlString;  //The string which shall be parsed.
    private Vector actualUrls, XMLURl;
    boolean isAdd = false, isLink = false, isError = false, isId = false, isImageUrl = false, isImageLink = false, isImageUrl1 = false, isImageLink1 = false;
    public static String topAddSource = "", bottamAddSource = "";
    public static String topAddid = "0", bottamAddid = "0";
    LoadAds iloadads;
    AdsMidlet pacakgeMidlet;

    public StatusParser(String xml, LoadAds iads, AdsMidlet pacakgeM) {  // Constructor.
        pacakgeMidlet = pacakgeM;
        actualUrls = new Vector();
        XMLURl = new Vector();
        iloadads = iads;
        xmlString = xml;
    }

    /**
     * Every '*' becomes '?', so "a.php*x=1" is stored as "a.php?x=1". Both vectors get one entry
     * per call, so index i means the same element in each.
     */
    final void addInVector(String addUrl) {
        try {
            addUrl = addUrl.replace('*', '?');
            XMLURl.addElement(addUrl);
            actualUrls.addElement(ActualUrlOfAdd(addUrl));
        } catch (Exception e) {
            System.out.println("Exception in  addInVector ------------------    = " + e);
        }
    }

    private void reset() {
        actualUrls.removeAllElements();
        XMLURl.removeAllElements();
        isAdd = false;
        isLink = false;
        isError = false;
        isId = false;
    }

    /**
     * Only strings starting with "http" are opened. Plain text, ids and "No Image" come back
     * unchanged. On a 302 response this returns the Location header, which is null if the header
     * is absent. Only one redirect is followed. Any other code or any failure returns the input.
     */
    private String ActualUrlOfAdd(String turl) {
        try {
            if (!turl.startsWith("http")) {
                return turl;
            }
            HttpConnection c = (HttpConnection) Connector.open(turl);
            if (c.getResponseCode() == HttpConnection.HTTP_MOVED_TEMP) {
                System.out.println("OldUrl = " + turl);
                //on a redirect the real web address is in the location header
                String newUrl = c.getHeaderField("location");
                c.close();
                return newUrl;
            } else {
                c.close();
                return turl;
            }
        } catch (Exception e) {
            System.out.println("Exception in ActualUrlOfAdd = " + e);
        }
        return turl;
    }

    /**
     * Synchronized so that two parses cannot interleave their resets and additions to actualUrls
     * and XMLURl.
     */
    public synchronized void parseTheString() {  //parsing string take from xml

        try {
            //create parser factory.
            SAXParserFactory factory = SAXParserFactory.newInstance();
            try {
                // With external entities turned off, the parser does not load content that the XML
                // refers to. A parser that lacks a feature throws, and that is ignored below.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception e) {
                // parser does not support these features; go on with its defaults
            }

            //create a SAX parser.
            SAXParser saxParser = factory.newSAXParser();
            // Clears the last parse so that the fixed indexes used by setTopAdd and setBottomAdd
            // start at 0 again.
            reset(); //initially resting parsere to start

            DefaultHandler handler = new DefaultHandler() {

                StringBuffer text = new StringBuffer();

                public void startElement(String uri, String localName,
                        String qName, Attributes attributes)
                        throws SAXException {

                    text.setLength(0);
                    if (qName.equals("Src") || qName.equals("src")) {
                        isAdd = true;
                    } else if (qName.equals("Link") || qName.equals("link")) {
                        isLink = true;
                    } else if (qName.equals("Error") || qName.equals("error")) {
                        isError = true;
                    } else if (qName.equals("Id") || qName.equals("id")) {
                        isId = true;
                    }
                }

                // The parser may hand one element's text over in several pieces (an entity such as
                // "&amp;" ends a piece), so the pieces are joined and stored when the element ends.
                public void characters(char[] ch, int start, int length)
                        throws SAXException {
                    text.append(ch, start, length);
                }

                public void endElement(String uri, String localName, String qName)
                        throws SAXException {
                    if (isAdd || isLink || isError || isId) {
                        addInVector(text.toString());
                        isAdd = false;
                        isLink = false;
                        isError = false;
                        isId = false;
                    }
                }
            };

            byte[] b = xmlString.getBytes();
            ByteArrayInputStream bytsrm = new ByteArrayInputStream(b);
            saxParser.parse(new InputSource(bytsrm), handler);
            setAdds(); //set all ads
        } catch (Exception e) {
            System.out.println("Exception in characters Stautus parser " + e);
            System.out.println(e.getMessage());
            e.printStackTrace();
            // setAdds is skipped on failure, so the static ad fields keep the values from the
            // previous parse.
            AdsMidlet.iloadAds.showAlert("Exception in parsing ", e.toString());
        }
    }

    private void setAdds() {
        setTopAdd();
        setBottomAdd();
    }
    int tempTopADSNumber = 0;

    /**
     * Top ad layout: actualUrls[0] is an image address or a text, actualUrls[2] is the id, and
     * XMLURl[1] is the address opened on click.
     */
    public void setTopAdd() {
        try {
            if (actualUrls.size() < 3) {
                return;
            }
            int addnumber = 0;

            String firstadd = actualUrls.elementAt(addnumber).toString();
            topAddSource = firstadd;
            topAddid = actualUrls.elementAt(2).toString();
            // Only the "http:" prefix triggers a download. If the download fails, the text "VIEW
            // ADS" is shown instead. A source of "No Image" leaves the previous image and text in
            // place.
            if (firstadd.startsWith("http:")) {
                Image im = getImage(firstadd);
                if (im != null) {
                    AdsMidlet.topImg = im;
                } else {
                    AdsMidlet.topImg = null;
                    AdsMidlet.topText = "VIEW ADS";
                }
            } else {
                if (!firstadd.equals("No Image")) {
                    AdsMidlet.topImg = null;
                    AdsMidlet.topText = firstadd;
                }

            }
            // The click address comes from XMLURl, meaning the text before any redirect lookup.
            AdsMidlet.topOpenWebUrl = XMLURl.elementAt(addnumber + 1).toString();
        } catch (Exception e) {
            AdsMidlet.iloadAds.showAlert("Exception in setTopAdd ", e.toString());
        }
    }

    /**
     * Bottom ad layout: actualUrls[3] is the source, actualUrls[5] is the id, and XMLURl[4] is the
     * click address. The image and text rules are the same as for the top ad.
     */
    public void setBottomAdd() {
        try {
            if (actualUrls.size() < 6) {
                return;
            }
            int addnumber = 3;
            String secondadd = actualUrls.elementAt(addnumber).toString();
            bottamAddSource = secondadd;
            bottamAddid = actualUrls.elementAt(5).toString();
            if (secondadd.startsWith("http:")) {
                Image im = getImage(secondadd);
                if (im != null) {
                    AdsMidlet.bottomImg = im;
                } else {
                    AdsMidlet.bottomImg = null;
                    AdsMidlet.bottomText = "VIEW ADS";
                }
            } else {
                if (!secondadd.equals("No Image")) {
                    AdsMidlet.bottomImg = null;
                    AdsMidlet.bottomText = secondadd;
                }
            }
            AdsMidlet.bottomOpenWebUrl = XMLURl.elementAt(addnumber + 1).toString();
        } catch (Exception e) {
            AdsMidlet.iloadAds.showAlert("Exception in setBottomAdd ", e.toString());
        }
    }

    /**
     * When the length is known, exactly that many bytes are read. When it is -1, bytes are read
     * one at a time until end of stream. Any failure returns null, and the caller then falls back
     * to text.
     */
    private Image getImage(String url) {
        Image im;
        try {
            ContentConnection connection = (ContentConnection) Connector.open(url);
            DataInputStream iStrm = connection.openDataInputStream();
            ByteArrayOutputStream bStrm = null;
            im = null;
            try {
                int length = (int) connection.getLength();
                byte imageData[];
                if (length != -1) {
                    imageData = new byte[length];
                    //read image data
                    iStrm.readFully(imageData);
                } else  // content length read is -1
                {
                    int ch;
                    bStrm = new ByteArrayOutputStream();
                    while ((ch = iStrm.read()) != -1) {
                        bStrm.write(ch);
                    }
                    imageData = bStrm.toByteArray();
                    bStrm.close();
                }
                im = Image.createImage(imageData, 0, imageData.length);
            } finally {
                if (iStrm != null) {
                    iStrm.close();
                }
                if (connection != null) {
                    connection.close();
                }
                if (bStrm != null) {
                    bStrm.close();
                }
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return im;
    }
}
