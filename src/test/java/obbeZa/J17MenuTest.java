package obbeZa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import javax.microedition.lcdui.List;

import org.junit.jupiter.api.Test;

/** J11 and J17: App Power!, No, the options menu with its icons, a submenu, and Back up to the slide show. */
class J17MenuTest {

    @Test
    void menuEntriesSubmenuAndBackToTheApp() throws Exception {
        Phone phone = Phone.started();
        phone.toMenu();
        assertEquals("Slide Show\nTrial License..(0)\nEnter License Key !\nTry & Buy Apps\nUpdate & Upgrade Apps"
                + "\nShare Application\nMigital Care\nSettings\nAbout", phone.text());
        // MicroEmulator draws no images in an implicit list: the icons the menu is built with
        assertEquals(((List) phone.screen()).size(), EngineMidlet.dll_options.imgoptions.length);
        for (int i = 0; i < EngineMidlet.dll_options.imgoptions.length; i++) {
            assertNotNull(EngineMidlet.dll_options.imgoptions[i]);
        }
        phone.choose("Try & Buy Apps");
        phone.waitForText("Buy", "Similar Apps", "More Apps", "Free Apps");
        phone.press("Back");
        phone.waitForText("Trial License..");
        phone.press("Back");
        phone.waitFor("the slide show", () -> phone.screen() instanceof app.SlideShow);
    }
}
