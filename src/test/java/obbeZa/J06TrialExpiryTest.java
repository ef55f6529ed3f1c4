package obbeZa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/** J6: a first start longer ago than the trial period: the menu says "Trial Expired", the prompt the grace period is over. */
class J06TrialExpiryTest {

    static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    void firstStartBeforeTheTrialPeriodExpires() throws Exception {
        Phone phone = Phone.started();
        phone.waitForText("Application Settings");
        // the device id is the time of the first start; 31 days ago, the trial (30 days) is over
        new Save_BTName(null, "uid").addfileName(String.valueOf(System.currentTimeMillis() - 31 * DAY));
        phone.press("Skip");
        phone.waitForText("Do you want to see");
        phone.press("No");
        phone.waitForText("Dear User");
        phone.press("Ok");
        phone.waitForText("Grace period has expired !", "Yes");
        assertFalse(phone.text().contains("No"));
        assertEquals("Trial Expired", DLL_optionmenu.ilist.getString(0));
        assertEquals("Expire", EngineMidlet.dll_options.iCheakTrial.getfileName());
    }
}
