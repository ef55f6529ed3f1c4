/*
 * Walks the settings note step by step. Next shows the brand list, Nokia its series list, and S60
 * 3rd Edition that series' instructions in a TextBox. Skip asks whether to show the note again,
 * and No stores "NO" under the "Setting" record. The test reads that record back through
 * Save_BTName.
 */
package obbeZa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.microedition.lcdui.TextBox;

import org.junit.jupiter.api.Test;

/** J2: the settings note, its brand and series lists and instructions; Skip, then No is stored. */
class J02SettingsNoteTest {

    @Test
    void noteBrandsSeriesInstructionsThenNoIsStored() throws Exception {
        Phone phone = Phone.started();
        phone.waitForText("Application Settings");
        phone.press("Next");
        // waitForText returns the screen showing all the given texts; here it must be the brand
        // List.
        assertTrue(phone.waitForText("Nokia", "Sony Ericsson", "Samsung", "LG") instanceof javax.microedition.lcdui.List);
        phone.choose("Nokia");
        phone.waitForText("Application Access For Nokia", "Series 40", "S60 5th Edition");
        phone.choose("S60 3rd Edition");
        phone.waitFor("the series' instructions", () -> phone.screen() instanceof TextBox);
        phone.waitForText("S60 3rd Edition", "Application Manager");
        phone.press("Skip");
        phone.waitForText("Do you want to see", "This Note again ?");
        phone.press("No");
        phone.waitForText("Dear User");
        // The record is read with a new Save_BTName on the same name "Setting", so the check goes
        // through the store rather than the app's own objects.
        assertEquals("NO", new Save_BTName(null, "Setting").getfileName());
    }
}
