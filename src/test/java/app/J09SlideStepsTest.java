/*
 * On a fresh slide show, key -5 steps back from picture 0 and wraps to 9. Key -4 then moves the
 * selection to Next Image, and each later -5 steps forward, wrapping 9 to 0 and then going on to
 * 1.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import obbeZa.Phone;

/** J9: Previous Image and Next Image step through /c1/0.jpg ... /c1/9.jpg and wrap round. */
class J09SlideStepsTest {

    @Test
    void previousAndNextWrapRound() throws Exception {
        Phone phone = Phone.started();
        phone.toSlideShow();
        SlideShow show = (SlideShow) phone.screen();
        phone.key(-5);
        // Stepping back from index 0 wraps round to the last index, 9.
        phone.waitFor("Previous Image: the last picture", () -> show.imageCount == 9);
        phone.key(-4);
        phone.key(-5);
        phone.waitFor("Next Image: the first picture again", () -> show.imageCount == 0);
        phone.key(-5);
        phone.waitFor("Next Image: the second picture", () -> show.imageCount == 1);
        assertEquals(1, show.imageCount);
    }
}
