package obbeZa;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** J4: No on the authorization prompt starts the app without asking the licence server. */
class J04AuthorizationNoTest {

    @Test
    void noStartsTheApp() throws Exception {
        Phone phone = Phone.started();
        phone.toSplash();
        assertFalse(EngineMidlet.isAutheticatedUser());
        assertTrue(phone.server.requests.stream().noneMatch(u -> u.contains("Autheticate")));
    }
}
