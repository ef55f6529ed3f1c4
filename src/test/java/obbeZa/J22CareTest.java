/*
 * Opens the care list, whose unread count of 2 comes from the test server; the icon at index 2
 * must be the very NonewMsg image object. Giving four stars sends one rating that the server
 * records. Back, then the unread entry, opens Messages.aspx with uniquekey.
 */
package obbeZa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** J22: the care entry shows the unread count; a rating is stored; the message page is opened. */
class J22CareTest {

    @Test
    void unreadCountRatingAndMessages() throws Exception {
        Phone phone = Phone.started();
        phone.toMenu();
        phone.choose("Migital Care");
        phone.waitForText("Give Ratings", "Unread Message (2)", "Feed Back");
        // assertSame checks that this is the same NonewMsg image object, not an equal one.
        assertSame(EngineMidlet.dll_options.NonewMsg, EngineMidlet.dll_options.mcare_icon[2]);
        phone.choose("Give Ratings");
        phone.choose("****");
        phone.waitForText("Rating Successfully updated");
        // The server must hold exactly one rating, recorded as DUC, product id and device id
        // separated by spaces.
        assertEquals(java.util.List.of("S203 101 " + EngineMidlet.uniquekey()), phone.server.ratings);
        phone.dismiss();
        phone.press("Back");
        phone.choose("Unread Message (2)");
        phone.waitForOpened("http://www.vendor.example/scms/Messages.aspx?DUC=S203&IMEI=" + EngineMidlet.uniquekey());
    }
}
