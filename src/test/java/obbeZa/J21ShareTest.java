/*
 * Shares the app by SMS and then by social networks. The SMS form holds a number field and a
 * prefilled message with uniquekey in the download link. Send with 5551234 sends the message,
 * which shows in the output Phone captures. A second Send without setting the number gives Invalid
 * Number. The number 000111000 brings up the app's details. Back, then Via Social Networks !,
 * opens Share.aspx.
 */
package obbeZa;

import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.jupiter.api.Test;

/** J21: share by SMS (sent, invalid number, the app's details) and via social networks. */
class J21ShareTest {

    @Test
    void smsAndSocialNetworks() throws Exception {
        Phone phone = Phone.started();
        phone.toMenu();
        phone.choose("Share Application");
        phone.choose("Via Sms");
        String message = "Hey,Checkout this Cool Mobile Software for Free! Download from : "
                + "http://www.vendor.example/scms/Download.aspx?D=S203&P=101&RIMEI=" + EngineMidlet.uniquekey() + "&SType=SMS Enjoy!";
        // waitForText returns the SMS form, whose item 0 is the number field.
        Form form = (Form) phone.waitForText("SMS", "Phone number", message);
        TextField number = (TextField) form.get(0);
        number.setString("5551234");
        phone.press("Send");
        phone.waitForText("Message sent successfully...");
        // The sent SMS appears in Phone's captured output as "SMS to <number>: <message>".
        assertTrue(phone.output().contains("SMS to 5551234: " + message));
        phone.dismiss();
        // After the alert the same form object is shown again.
        phone.waitFor("the SMS form", () -> phone.screen() == form);
        phone.press("Send");
        phone.waitForText("Invalid Number");
        phone.dismiss();
        // This number gives the details alert, with DUC, version, build and offset, in place of a
        // send.
        number.setString("000111000");
        phone.press("Send");
        phone.waitForText("DUC: S203", "Version : 1", "Build : 1", "Offset : 101");
        phone.dismiss();
        phone.press("Back");
        phone.choose("Via Social Networks !");
        phone.waitForOpened("http://www.vendor.example/scms/Share.aspx?DUC=S203&PId=101&IMEI=" + EngineMidlet.uniquekey() + "&SType=Social");
    }
}
