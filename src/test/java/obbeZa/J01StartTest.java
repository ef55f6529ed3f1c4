package obbeZa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.stream.IntStream;

import javax.microedition.lcdui.Form;

import org.junit.jupiter.api.Test;

/** J1: the phone starts EngineMidlet and its first screen, the settings note, is drawn at once. */
class J01StartTest {

    @Test
    void firstScreenIsDrawnWithoutAKeyPress() throws Exception {
        Phone phone = Phone.started();
        phone.waitForText("Application Settings");
        assertEquals(Form.class, phone.screen().getClass());
        phone.waitFor("the note's title drawn on the screen",
                () -> IntStream.range(0, 40 * 100).anyMatch(p -> phone.pixel(p % 100, p / 100) == 0));
    }
}
