package obbeZa;

import org.junit.jupiter.api.Test;

/** J20: Update Apps opens the update address when a newer release is held, else "No Update Available". */
class J20UpdateTest {

    @Test
    void updateAvailableAndNone() throws Exception {
        Phone phone = Phone.started();
        phone.toMenu();
        phone.choose("Update & Upgrade Apps");
        phone.choose("Update Apps");
        phone.waitForText("No Update Available");
        phone.dismiss();
        phone.server.newest = "1#2";
        phone.choose("Update Apps");
        phone.waitForOpened("http://www.vendor.example/scms/Update.aspx?DUC=S203&PId=101&Version=1&BuildNo=1&IMEI=");
    }
}
