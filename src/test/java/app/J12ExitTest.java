/*
 * Keys -3 then -5 choose Exit on the slide show. The MIDlet counts as ended once MicroEmulator
 * holds no context for it and it is no longer the current MIDlet.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertNotSame;

import org.junit.jupiter.api.Test;
import org.microemu.MIDletBridge;

import obbeZa.Phone;
import obbeZa.VirtDispl;

/** J12: Exit on the slide show ends the MIDlet. */
class J12ExitTest {

    @Test
    void exitEndsTheMidlet() throws Exception {
        Phone phone = Phone.started();
        phone.toSlideShow();
        phone.key(-3);
        phone.key(-5);
        phone.waitFor("the MIDlet ended", () -> MIDletBridge.getMIDletContext(VirtDispl.mmLMMidlet) == null);
        assertNotSame(VirtDispl.mmLMMidlet, MIDletBridge.getCurrentMIDlet());
    }
}
