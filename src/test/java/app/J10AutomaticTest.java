/*
 * Two -4 presses move the selection to Slide Show and -5 starts it, which at once moves to picture
 * 1. The time taken from picture 1 to picture 3 is then measured, and -7 stops the show.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import obbeZa.Phone;

/** J10: Slide Show advances one picture a second; the right soft key stops it. */
class J10AutomaticTest {

    @Test
    void advancesEverySecondUntilStopped() throws Exception {
        Phone phone = Phone.started();
        phone.toSlideShow();
        SlideShow show = (SlideShow) phone.screen();
        phone.key(-4);
        phone.key(-4);
        phone.key(-5);
        phone.waitFor("the slide show running", () -> show.automatic && show.imageCount == 1);
        long start = System.currentTimeMillis();
        phone.waitFor("two more pictures", () -> show.imageCount == 3);
        long took = System.currentTimeMillis() - start;
        // Two steps at one a second make 2000 ms; the 900 ms margin covers timer and polling
        // delays.
        assertEquals(2000, took, 900);
        phone.key(-7);
        phone.waitFor("stopped", () -> !show.automatic);
        int stoppedAt = show.imageCount;
        // Waiting 1.5 s is longer than one step, so a timer still running would have changed
        // imageCount.
        Phone.sleep(1500);
        assertEquals(stoppedAt, show.imageCount);
        assertFalse(show.automatic);
    }
}
