/*
 * Opens Settings, whose ChoiceGroup starts at "15 days". It selects index 2 and presses Ok, which
 * stores "45" under "Ayoinvoke". The next visit preselects "45 days". Selecting index 3 and
 * pressing Back stores "60", so Back saves the choice as Ok does.
 */
package obbeZa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;

import org.junit.jupiter.api.Test;

/** J23: the auto-update interval is stored by Ok and by Back, and shown the next time. */
class J23SettingsTest {

    @Test
    void intervalStoredByOkAndBackAndShownAgain() throws Exception {
        Phone phone = Phone.started();
        phone.toMenu();
        phone.choose("Settings");
        // The form's item 0 is the interval ChoiceGroup.
        ChoiceGroup days = (ChoiceGroup) ((Form) phone.waitForText("Settings", "Auto update after every")).get(0);
        assertEquals("15 days", days.getString(days.getSelectedIndex()));
        days.setSelectedIndex(2, true);
        phone.press("Ok");
        phone.waitForText("Trial License..");
        // Index 2 reads "45 days", and the record keeps only the number, "45".
        assertEquals("45", new Save_BTName(null, "Ayoinvoke").getfileName());

        phone.choose("Settings");
        days = (ChoiceGroup) ((Form) phone.waitForText("Auto update after every")).get(0);
        assertEquals("45 days", days.getString(days.getSelectedIndex()));
        days.setSelectedIndex(3, true);
        phone.press("Back");
        phone.waitForText("Trial License..");
        // Index 3 stores "60", read back from the record store after Back.
        assertEquals("60", new Save_BTName(null, "Ayoinvoke").getfileName());
    }
}
