/*
 * Checks, from the slide show, the calls the engine gives the hosted app: its URL request,
 * permission and property look-ups, and the engine's user, key and menu helpers. Each look-up must
 * give what the engine's own MIDlet gives. The About and pending-authorisation screens are then
 * opened and left, and the app finally ends the MIDlet.
 */
package obbeZa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import javax.microedition.lcdui.Displayable;

import org.junit.jupiter.api.Test;
import org.microemu.MIDletBridge;

import app.startMiddlet;

/** J27: the calls the engine offers the app it hosts. */
class J27HostedAppCallsTest {

    @Test
    void callsReachTheMidletAndTheEngine() throws Exception {
        Phone phone = Phone.started();
        phone.toSlideShow();
        Displayable show = phone.screen();
        startMiddlet app = EngineMidlet.proMidlet;

        app.platformRequest("http://www.vendor.example/help");
        // Phone records the address only when the device reports it, so the test waits for it
        // rather than checking at once.
        phone.waitForOpened("http://www.vendor.example/help");
        assertEquals(VirtDispl.mmLMMidlet.checkPermission("javax.microedition.io.Connector.http"),
                app.checkPermission("javax.microedition.io.Connector.http"));
        assertEquals(VirtDispl.mmLMMidlet.getAppProperty("MIDlet-Name"), app.getAppProperty("MIDlet-Name"));

        assertFalse(EngineMidlet.isAutheticatedUser());
        assertEquals(KeyGenerator.getRegisterId(false, LicenceFile.UniqueId), EngineMidlet.uniquekey());
        assertEquals(15, EngineMidlet.uniquekey().length());
        assertSame(DLL_optionmenu.ilist, EngineMidlet.MEnginedisplable());

        EngineMidlet.showAbout(show);
        phone.waitForText("About Company", "About Product", "About License");
        phone.press("Back");
        // Back must return to the same screen object that was passed in, so the check compares
        // identity.
        phone.waitFor("the screen it was called from", () -> phone.screen() == show);

        EngineMidlet.showAuthecationPendingView(show);
        phone.waitForText("Connect Now?");
        phone.tap("No");
        // No on the pending view goes to the options menu, not back to the slide show it was
        // called from.
        phone.waitFor("the options menu", () -> phone.screen() == DLL_optionmenu.ilist);

        app.notifyDestroyed();
        // The MIDlet's context goes null in MIDletBridge only once it has ended, so the test polls
        // for that.
        phone.waitFor("the MIDlet ended", () -> MIDletBridge.getMIDletContext(VirtDispl.mmLMMidlet) == null);
    }
}
