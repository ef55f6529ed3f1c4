/*
 * Starts the phone on the slide show and checks that the ad server's parsed answer is drawn and
 * held in AdsMidlet's static fields. It then stops the server, so that each AdsMidlet.Process call
 * falls back to the bundled images. Last, it points http.proxyPort at a local server that answers
 * every request with 400 and counts how often the restarted ad client asks. All three stages share
 * AdsMidlet's static state and the proxy property, so their order matters.
 */
package Adds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.lcdui.Image;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import obbeZa.Phone;

/** J15: the ad server's ads replace the bundled ones and are drawn on the slide show. */
class J15AdsTest {

    @Test
    void parsedAdsDrawnAndDefaultsForAnotherAnswer() throws Exception {
        Phone phone = Phone.started();
        phone.toSlideShow();
        phone.waitFor("the banner at the top", () -> phone.pixel(1, 5) == 0x3366CC);
        // The parsed answer gives no bottom image, so bottomImg stays null and the bottom ad is
        // drawn as text on white.
        assertNull(AdsMidlet.bottomImg);
        assertEquals("Pictures for your phone", AdsMidlet.bottomText);
        assertEquals("http://www.adserver.example/MAPS/Go.aspx?Id=21&Duc=S203&AppId=YOUR_APP_ID", AdsMidlet.topOpenWebUrl);
        assertEquals("http://www.adserver.example/MAPS/Go.aspx?Id=22&Duc=S203&AppId=YOUR_APP_ID", AdsMidlet.bottomOpenWebUrl);
        int bottom = phone.screen().getHeight() - 1;
        phone.waitFor("the text ad on white at the bottom", () -> phone.pixel(1, bottom) == 0xffffff);

        // With the server silent, either bundled image may land on top in a given call, so the
        // loop runs up to 40 times until both orders have been seen.
        phone.server.serving = false;
        boolean topFirst = false;
        boolean bottomFirst = false;
        for (int i = 0; i < 40 && !(topFirst && bottomFirst); i++) {
            AdsMidlet.Process();
            Image top = AdsMidlet.topImg;
            assertTrue(top == AdsMidlet.topDefaultImage || top == AdsMidlet.bottomDefaultImage);
            topFirst |= top == AdsMidlet.topDefaultImage;
            bottomFirst |= top == AdsMidlet.bottomDefaultImage;
        }
        assertTrue(topFirst && bottomFirst, "the bundled ads are placed either way round");
        assertEquals(AdsMidlet.defaultWapUrl, AdsMidlet.topOpenWebUrl);

        // A server that answers 400 with or without the User-Agent: the ad client, started anew as
        // the engine starts it, asks once more without the header and then no more.
        AtomicInteger asked = new AtomicInteger();
        // Port 0 lets the system pick a free loopback port, and backlog 0 takes the default.
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", ex -> {
            asked.incrementAndGet();
            // A length of -1 sends the 400 with no body.
            ex.sendResponseHeaders(400, -1);
            ex.close();
        });
        refusing.start();
        System.setProperty("http.proxyPort", String.valueOf(refusing.getAddress().getPort()));
        ((obbeZa.EngineMidlet) obbeZa.VirtDispl.mmLMMidlet).startAds();
        phone.waitFor("the request without User-Agent", () -> asked.get() >= 2);
        // Waiting a further second gives a third request time to arrive; exactly 2 shows the
        // client stopped after its retry without the User-Agent.
        Phone.sleep(1000);
        assertEquals(2, asked.get());
    }
}
