/*
 * Sets the test server's price, then buys via WAP: the price is shown, and Download asks for a
 * charge that the server answers as unpaid. It then buys via credit card, which opens CCPayment
 * with uniquekey as IMEI. Both requests go to Billing.aspx.
 */
package obbeZa;

import org.junit.jupiter.api.Test;

/** J18: Buy via WAP shows billing's price, and its charge answers unpaid; via credit card opens the payment page. */
class J18BuyTest {

    @Test
    void priceUnpaidChargeAndCardPage() throws Exception {
        Phone phone = Phone.started();
        // The price is set before the menu is reached, so the billing answer carries it.
        phone.server.price = "Rs 45";
        phone.toMenu();
        phone.choose("Try & Buy Apps");
        phone.choose("Buy");
        phone.choose("Via Wap..");
        phone.waitForText("Application price", "Rs 45");
        phone.press("Download");
        phone.waitForText("Sorry! Not Sufficient Balance");
        phone.dismiss();
        phone.choose("Try & Buy Apps");
        phone.choose("Buy");
        phone.choose("Via Credit Card..");
        phone.waitForOpened("http://www.vendor.example/scms/CCPayment.aspx?DUC=S203&PId=101&IMEI=" + EngineMidlet.uniquekey());
        // Each Billing.aspx request is reduced to its BillMode value and the values are joined in
        // order. A Wap request then a CC request give "WapCC"; any extra or reordered request
        // gives a different string.
        phone.waitFor("the charge asked with BillMode=Wap and the page with BillMode=CC", () ->
                phone.server.requests.stream().filter(u -> u.contains("Billing.aspx")).map(u -> u.replaceAll(".*BillMode=(\\w+).*", "$1"))
                        .reduce("", String::concat).equals("WapCC"));
    }
}
