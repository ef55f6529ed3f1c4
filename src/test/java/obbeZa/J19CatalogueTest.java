package obbeZa;

import org.junit.jupiter.api.Test;

/** J19: Similar / More / Free Apps open the catalogue the service answers; "-1" gives "Service Not Available". */
class J19CatalogueTest {

    @Test
    void catalogueOpenedOrNotAvailable() throws Exception {
        Phone phone = Phone.started();
        phone.toMenu();
        phone.choose("Try & Buy Apps");
        phone.choose("Similar Apps");
        phone.waitForOpened("http://www.vendor.example/scms/wap/Catalogue.aspx?Type=Similar&DUC=S203");
        phone.server.catalogued.clear();
        phone.choose("Free Apps");
        phone.waitForText("Service Not Available");
    }
}
