/*
 * Key -6 opens the slide show's About list, and -5 shows an entry as a ShowAbout picture whose
 * centre pixel is checked. A direct myPaint call then shows the picture survives a repaint. Down
 * and OK show the second entry in the same ShowAbout object, with About.img as the entry index.
 * Key -7 goes back one level each time.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import obbeZa.Phone;

/** J13: the left soft key shows About; OK shows an entry's picture, which stays; the right soft key goes back. */
class J13AboutTest {

    /**
     * The grey that an entry's picture leaves at the centre of the screen.
     */
    static final int PICTURE = 0xC0C0C0;

    @Test
    void aboutEntriesPicturesAndBack() throws Exception {
        Phone phone = Phone.started();
        phone.toSlideShow();
        SlideShow show = (SlideShow) phone.screen();
        // A black pixel near the bottom-left corner shows that the About label is drawn before -6
        // is pressed.
        phone.waitFor("the About label", () -> phone.pixel(3, show.getHeight() - 6) == 0);
        phone.key(-6);
        phone.waitFor("About", () -> phone.screen() == show.about);
        phone.key(-5);
        phone.waitFor("the first picture", () -> phone.screen() instanceof ShowAbout);
        ShowAbout picture = (ShowAbout) phone.screen();
        int x = show.getWidth() / 2;
        int y = show.getHeight() / 2;
        phone.waitFor("the picture drawn", () -> phone.pixel(x, y) == PICTURE);
        // About.img is the index of the entry shown, 0 for the first.
        assertEquals(0, About.img);
        picture.myPaint();
        // The pause lets the repaint reach the screen before the pixel is read again.
        Phone.sleep(300);
        assertEquals(PICTURE, phone.pixel(x, y), "the picture stays on a repaint");

        phone.key(-7);
        phone.waitFor("About again", () -> phone.screen() == show.about);
        phone.key(-2);
        phone.key(-5);
        // The second entry reuses the same ShowAbout object and only moves About.img to 1.
        phone.waitFor("the second picture", () -> phone.screen() == picture && About.img == 1);
        phone.waitFor("the picture drawn", () -> phone.pixel(x, y) == PICTURE);
        phone.key(-7);
        phone.waitFor("About again", () -> phone.screen() == show.about);
        phone.key(-7);
        phone.waitFor("the slide show", () -> phone.screen() == show);
    }
}
