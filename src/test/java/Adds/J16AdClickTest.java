/*
 * Selects each ad on the slide show with key codes and checks the full address it opens. That
 * address is Redirect2URL with the ad's Id, followed by its whole Go.aspx link as Target,
 * unencoded.
 */
package Adds;

import org.junit.jupiter.api.Test;

import obbeZa.Phone;

/** J16: Up selects the top ad, Down the bottom ad; OK opens the ad's Redirect2URL address. */
class J16AdClickTest {

    static final String REDIRECT = "http://www.adserver.example/MAPS/Redirect2URL.aspx?Id=";

    @Test
    void upDownOkOpenTheWholeLinks() throws Exception {
        Phone phone = Phone.started();
        phone.toSlideShow();
        // Keys are pressed only once both parsed ads are in place, checked through the bottom ad's
        // id 22, so that the selection acts on the server's ads rather than the bundled ones.
        phone.waitFor("the parsed ads", () -> "22".equals(StatusParser.bottamAddid) && AdsMidlet.isTopAddAvlable
                && AdsMidlet.isBootomADSAvalible());
        phone.key(-1);
        phone.key(-5);
        phone.waitForOpened(REDIRECT + "21&Target=http://www.adserver.example/MAPS/Go.aspx?Id=21&Duc=S203&AppId=YOUR_APP_ID");
        phone.key(-2);
        phone.key(-5);
        phone.waitForOpened(REDIRECT + "22&Target=http://www.adserver.example/MAPS/Go.aspx?Id=22&Duc=S203&AppId=YOUR_APP_ID");
    }
}
