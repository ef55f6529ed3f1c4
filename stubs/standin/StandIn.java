/*
 * Stand-in for the servers this app talks to, which cannot be had here. The app reaches it as its
 * HTTP proxy (http.proxyHost/http.proxyPort on loopback); the addresses in the code stay the
 * vendor's and the ad server's own, and the stand-in answers by path:
 * - the ad server (/MAPS/ on www.adserver.example): a plain stand-in that serves two ads, a banner
 *   image at the top and a text at the bottom, and answers the look-up of their links;
 * - the vendor's care service (/scms/ on the vendor's hosts): a small working replacement that keeps
 *   the ratings it receives, the news it holds for a product and what each device has read, the
 *   product catalogues and the newest release;
 * - the licence server (Autheticate.aspx): a plain stand-in that always refuses;
 * - billing (Price.aspx, Billing.aspx): a plain stand-in that tells its price, never takes a
 *   payment (always "not sufficient balance") and hands out the card payment page.
 * main starts it on the http.proxyPort port, then starts MicroEmulator's window with the arguments.
 */
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class StandIn implements HttpHandler {

    static final String ADS = "http://www.adserver.example/MAPS/";
    static final String VENDOR = "http://www.vendor.example/scms/";

    /** Whether the ad server has ads to serve; without, it answers an error document. */
    public volatile boolean serving = true;
    /** The newest release the care service holds, as version#build. */
    public volatile String newest = System.getProperty("standin.newest", "1#1");
    /** The price billing tells for a product. */
    public volatile String price = System.getProperty("standin.price", "Rs 30");
    /** The products (DUC) whose catalogues the care service holds. */
    public final Set<String> catalogued = Collections.synchronizedSet(new HashSet<String>(
            List.of(System.getProperty("standin.catalogued", "S203").split(","))));
    /** The news the care service holds for every device of a product. */
    public final List<String> news = Collections.synchronizedList(new ArrayList<String>(
            List.of(System.getProperty("standin.news", "Welcome!|Version 2 is on its way").split("\\|"))));
    /** Host names that do not answer: their connections are dropped unanswered. */
    public final Set<String> down = Collections.synchronizedSet(new HashSet<String>());
    /** Each rating received, as "DUC PId IMEI". */
    public final List<String> ratings = Collections.synchronizedList(new ArrayList<String>());
    /** Every address asked for, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** How many news items each device (DUC IMEI) has read. */
    final Map<String, Integer> read = new HashMap<String, Integer>();

    HttpServer server;

    public static StandIn start(int port) throws IOException {
        StandIn standIn = new StandIn();
        standIn.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        standIn.server.createContext("/", standIn);
        standIn.server.start();
        return standIn;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
        String address = "http://" + host + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        requests.add(address);
        System.out.println("stand-in: " + ex.getRequestMethod() + " " + address);
        if (down.contains(host)) {
            ex.close();
            return;
        }
        Map<String, String> q = query(uri.getRawQuery());
        String path = uri.getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/MAPS/")) {
            ads(ex, name, q);
        } else if (path.startsWith("/scms/")) {
            String answer = vendor(name, q);
            if (answer == null) {
                send(ex, 404, "text/plain", bytes("not found"));
            } else {
                send(ex, 200, name.endsWith("Messages.aspx") ? "text/html" : "text/plain", bytes(answer));
            }
        } else {
            send(ex, 404, "text/plain", bytes("not found"));
        }
    }

    void ads(HttpExchange ex, String name, Map<String, String> q) throws IOException {
        if (name.equals("Advert.aspx") && !serving) {
            send(ex, 200, "text/xml", bytes("<Error>No ads</Error>"));
        } else if (name.equals("Advert.aspx")) {
            String duc = q.getOrDefault("Duc", "");
            String app = q.getOrDefault("AppId", "");
            send(ex, 200, "text/xml", bytes("<Ads>"
                    + ad(ADS + "Banner.png?Id=21", ADS + "Go.aspx?Id=21&amp;Duc=" + duc + "&amp;AppId=" + app, "21")
                    + ad("Pictures for your phone", ADS + "Go.aspx?Id=22&amp;Duc=" + duc + "&amp;AppId=" + app, "22")
                    + "</Ads>"));
        } else if (name.equals("Banner.png")) {
            BufferedImage banner = new BufferedImage(240, 30, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = banner.createGraphics();
            g.setColor(new Color(0x3366CC));
            g.fillRect(0, 0, 240, 30);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(banner, "png", png);
            send(ex, 200, "image/png", png.toByteArray());
        } else if (name.equals("Go.aspx")) {
            send(ex, 200, "text/html", bytes("<html><body>Advertiser page of ad " + q.get("Id") + "</body></html>"));
        } else {
            send(ex, 404, "text/plain", bytes("not found"));
        }
    }

    static String ad(String src, String link, String id) {
        return "<Ad><Src>" + src + "</Src><Link>" + link + "</Link><Id>" + id + "</Id></Ad>";
    }

    /** The answer of the vendor's service behind one address, or null for none. */
    String vendor(String name, Map<String, String> q) {
        String duc = q.getOrDefault("DUC", q.getOrDefault("D", ""));
        String imei = q.getOrDefault("IMEI", q.getOrDefault("RIMEI", ""));
        String device = duc + " " + imei;
        switch (name) {
            case "Rating.aspx":
                ratings.add(duc + " " + q.get("PId") + " " + imei);
                return "1";
            case "MCare.aspx":
                synchronized (read) {
                    int unread = news.size() - read.getOrDefault(device, 0);
                    return Math.max(unread, 0) + "$" + VENDOR + "Messages.aspx?DUC=" + duc + "&IMEI=" + imei;
                }
            case "Messages.aspx":
                synchronized (read) {
                    read.put(device, news.size());
                    return "<html><body>" + String.join("<br>", news) + "</body></html>";
                }
            case "SimilarApps.aspx":
            case "MoreApps.aspx":
            case "FreeApps.aspx":
                if (!catalogued.contains(duc)) {
                    return "-1";
                }
                return VENDOR + "wap/Catalogue.aspx?Type=" + name.substring(0, name.indexOf("Apps")) + "&DUC=" + duc;
            case "CheckVersion.aspx":
                String[] release = newest.split("#");
                int version = number(release[0]);
                int build = number(release[1]);
                int asking = number(q.get("Version"));
                // "-1" when nothing is newer than the asked version and build, for either UType
                if (version > asking || (version == asking && build > number(q.get("BuildNo")))) {
                    if (!"2".equals(q.get("UType"))) {
                        return newest;
                    }
                    return VENDOR + "Download.aspx?DUC=" + duc + "&PId=" + q.get("PId") + "&Version=" + newest.replace('#', '.');
                }
                return "-1";
            case "Autheticate.aspx":
                // the code the app reads as "invalid": the last three and the first three characters of the IMEI
                if (imei.length() < 6) {
                    return "-1";
                }
                return imei.substring(imei.length() - 3) + imei.substring(0, 3) + "#Device not registered$";
            case "Price.aspx":
                return price;
            case "Billing.aspx":
                if ("CC".equals(q.get("BillMode"))) {
                    return VENDOR + "CCPayment.aspx?DUC=" + duc + "&PId=" + q.get("PId") + "&IMEI=" + imei;
                }
                return "6";
            default:
                return null;
        }
    }

    static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return q;
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    public static void main(String[] args) throws Exception {
        StandIn standIn = start(Integer.parseInt(System.getProperty("http.proxyPort", "8089")));
        System.out.println("stand-in: listening on 127.0.0.1:" + standIn.port());
        if (args.length > 0) {
            org.microemu.app.Main.main(args);
        }
    }
}
