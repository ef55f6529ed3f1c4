/*
 * Moves the phone to the splash and watches pixel (1,1) turn from black (the logo) to white (the
 * notice). It then waits until the screen is the splash's own slide show.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import obbeZa.Phone;

/** J8: the splash shows the logo, then the free-application notice, then the slide show. */
class J08SplashTest {

    @Test
    void logoThenNoticeThenSlideShow() throws Exception {
        Phone phone = Phone.started();
        phone.toSplash();
        WelcomePage splash = (WelcomePage) phone.screen();
        assertNotNull(splash.logo);
        phone.waitFor("the logo on black", () -> phone.pixel(1, 1) == 0);
        phone.waitFor("the notice, black on white", () -> phone.pixel(1, 1) == 0xffffff);
        phone.waitFor("the slide show", () -> phone.screen() == splash.slideShow);
        // A null timer shows that the splash stopped its repainting once it handed over.
        assertNull(splash.timer, "the splash stops repainting");
        // A non-null image means the first picture was loaded when the slide show appeared.
        assertNotNull(splash.slideShow.image, "the first picture, /c1/0.jpg");
    }
}
