package obbeZa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * J20: Update Apps and Upgrade Apps open their address when a newer release is held, else
 * "No Update Available" / "No Update".
 */
class J20UpdateTest {

    @Test
    void updateAvailableAndNone() throws Exception {
        Phone phone = Phone.started();
        phone.toMenu();
        phone.choose("Update & Upgrade Apps");
        phone.choose("Update Apps");
        phone.waitForText("No Update Available");
        phone.dismiss();
        phone.choose("Upgrade Apps");
        phone.waitForText("No Update");
        phone.dismiss();
        assertEquals(List.of(), phone.opened);
        phone.server.newest = "1#2";
        phone.choose("Upgrade Apps");
        phone.waitForOpened("http://www.vendor.example/scms/Upgrade.aspx?DUC=S203&PId=101&Version=1&BuildNo=1&IMEI=");
        phone.choose("Update Apps");
        phone.waitForOpened("http://www.vendor.example/scms/Update.aspx?DUC=S203&PId=101&Version=1&BuildNo=1&IMEI=");
    }
}
