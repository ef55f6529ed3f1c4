package obbeZa;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** J26: once the interval has passed since the last check, the check after authorization asks UType=2 and opens the download. */
class J26ForcedUpdateTest {

    @Test
    void forcedCheckOpensTheDownload() throws Exception {
        Phone phone = Phone.started();
        phone.server.newest = "2#1";
        phone.toAuthorizationPrompt();
        long checked = System.currentTimeMillis() - 20L * 24 * 60 * 60 * 1000;
        new Save_BTName(null, "forceUpdate").addfileName(String.valueOf(checked));
        phone.tap("Yes");
        phone.waitForOpened("http://www.vendor.example/scms/Download.aspx?DUC=S203&PId=101&Version=2.1");
        assertTrue(phone.server.requests.stream().anyMatch(u -> u.contains("CheckVersion.aspx") && u.contains("UType=2")));
        assertTrue(Long.parseLong(new Save_BTName(null, "forceUpdate").getfileName()) > checked);
    }
}
