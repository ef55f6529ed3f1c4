/*
 * Opens the licence form from the menu and checks that its first field shows uniquekey. Saving
 * "0000" is refused, and after the alert is dismissed a second form still holds the key that was
 * typed. Back returns to the options menu list, with the user still unauthenticated.
 */
package obbeZa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.jupiter.api.Test;

/** J7: the licence form shows the device id; a wrong key is refused; Back returns to the menu. */
class J07LicenceKeyTest {

    @Test
    void wrongKeyThenBackToTheMenu() throws Exception {
        Phone phone = Phone.started();
        phone.toMenu();
        phone.choose("Enter License Key !");
        Form form = (Form) phone.waitForText("Enter Licence", "Value :", "Key :");
        // Field 0 of the form shows the device's id, the same value uniquekey returns.
        assertEquals(EngineMidlet.uniquekey(), ((TextField) form.get(0)).getString());
        ((TextField) form.get(1)).setString("0000");
        phone.press("Save");
        phone.waitForText("Invalid Key");
        phone.dismiss();
        Form again = (Form) phone.waitForText("Enter Authorization Key ..", "Key :");
        // On the second form the key field is item 0 and still holds "0000".
        assertEquals("0000", ((TextField) again.get(0)).getString());
        phone.press("Back");
        phone.waitForText("Trial License..", "Enter License Key !");
        // The menu screen is the static list DLL_optionmenu.ilist itself.
        assertEquals(DLL_optionmenu.ilist, phone.screen());
        assertEquals(false, EngineMidlet.isAutheticatedUser());
    }
}
