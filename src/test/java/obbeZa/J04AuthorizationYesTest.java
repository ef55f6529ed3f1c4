/*
 * Taps Yes on the authorization prompt and waits for the licence request, which carries DUC S203,
 * product id 101 and uniquekey as IMEI. A version check must follow it. The test server refuses
 * the licence, so "INVALID USER" is stored under "Auticate_user" and the user stays
 * unauthenticated.
 */
package obbeZa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/** J4: Yes asks the licence server, which refuses: the device stays unregistered; a version check follows. */
class J04AuthorizationYesTest {

    @Test
    void yesAsksTheLicenceServerWhichRefuses() throws Exception {
        Phone phone = Phone.started();
        phone.toAuthorizationPrompt();
        phone.tap("Yes");
        // startsWith lets any parameters that follow IMEI pass unchecked.
        phone.waitFor("the licence server asked", () -> phone.server.requests.stream().anyMatch(
                u -> u.startsWith("http://www.vendor.example/scms/Autheticate.aspx?DUC=S203&PId=101&IMEI=" + EngineMidlet.uniquekey())));
        phone.waitFor("the version check", () -> phone.server.requests.stream().anyMatch(u -> u.contains("CheckVersion.aspx")));
        // The refusal is read back from the record store under "Auticate_user".
        assertEquals("INVALID USER", new Save_BTName(null, "Auticate_user").getfileName());
        assertFalse(EngineMidlet.isAutheticatedUser());
    }
}
