/*
 * Skip then Yes leads to the welcome note, and Ok from there leads to the Connect Now? prompt. The
 * test also checks that the "Setting" record was left empty by Yes.
 */
package obbeZa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.microedition.lcdui.Form;

import org.junit.jupiter.api.Test;

/** J3: after the settings note, the welcome note names the app; Ok gives the authorization prompt. */
class J03WelcomeNoteTest {

    @Test
    void welcomeNoteThenAuthorizationPrompt() throws Exception {
        Phone phone = Phone.started();
        phone.waitForText("Application Settings");
        phone.press("Skip");
        phone.waitForText("Do you want to see");
        phone.press("Yes");
        phone.waitForText("Dear User\nWe Congratulate you for choosing Slide Show We have put Every Effort");
        phone.press("Ok");
        Form prompt = (Form) phone.waitForText("Connect Now?", "Yes", "No");
        // Reading "Setting" gives "Error" here, whereas J2 reads "NO" after No.
        assertEquals("Error", new Save_BTName(null, "Setting").getfileName(), "Yes stores nothing: the note comes again");
        // waitForText returns the prompt screen, which the test expects to be a Form of four
        // items.
        assertEquals(4, prompt.size());
    }
}
