/*
 * Walks the engine's About submenu. About Company holds an ImageItem logo as item 0 and two links,
 * each of which is tapped and must open its address. About Product shows the description with
 * version and build, and About License shows the PIN as uniquekey.
 */
package obbeZa;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;

import org.junit.jupiter.api.Test;

/** J24: the engine's About: company (logo, text, links opened), product, licence. */
class J24AboutTest {

    @Test
    void companyProductLicence() throws Exception {
        Phone phone = Phone.started();
        phone.toMenu();
        phone.choose("About");
        phone.choose("About Company");
        Form company = (Form) phone.waitForText("About Company", "Makers of mobile applications and services\nVisit us");
        assertNotNull(((ImageItem) company.get(0)).getImage());
        phone.tap("www.vendor.example");
        phone.waitForOpened("http://www.vendor-net.example");
        phone.tap("wap.vendor.example");
        // The WAP link opens the index page with DUC S203 added.
        phone.waitForOpened("http://www.vendor.example/scms/wap/index.aspx?DUC=S203");
        phone.press("Back");
        phone.choose("About Product");
        phone.waitForText("About Product", "Slide Show shows a slide show of pictures.\nVersion 1, build 1");
        phone.press("Back");
        phone.choose("About License");
        // The PIN follows "PIN :" with no space before uniquekey.
        phone.waitForText("About License", "PIN :" + EngineMidlet.uniquekey(), "Valid Upto", "Email");
    }
}
