package obbeZa;

import org.junit.jupiter.api.Test;

/**
 * J25: a service that does not answer gives "Unable to establish Connection !"; the next address is
 * used next time, and once all three have failed the first is tried again.
 */
class J25ConnectionErrorTest {

    @Test
    void errorThenTheNextAddress() throws Exception {
        Phone phone = Phone.started();
        phone.server.down.add("www.vendor.example");
        phone.toMenu();
        phone.choose("Try & Buy Apps");
        phone.choose("More Apps");
        phone.waitForText("Unable to establish Connection !");
        phone.dismiss();
        phone.choose("More Apps");
        phone.waitForOpened("http://www.vendor.example/scms/wap/Catalogue.aspx?Type=More&DUC=S203");
        phone.waitFor("the second address asked", () -> phone.server.requests.contains(
                "http://www.vendor-net.example/scms/MoreApps.aspx?DUC=S203&PId=101"));

        phone.server.down.add("www.vendor-net.example");
        phone.server.down.add("wap.vendor.example");
        for (int i = 0; i < 3; i++) {
            phone.choose("More Apps");
            phone.waitForText("Unable to establish Connection !");
            phone.dismiss();
        }
        phone.server.down.clear();
        phone.opened.clear();
        phone.choose("More Apps");
        phone.waitForOpened("http://www.vendor.example/scms/wap/Catalogue.aspx?Type=More&DUC=S203");
    }
}
