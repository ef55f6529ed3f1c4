/*
 * Swaps the display's width and height to make a landscape screen, and expects a red pixel on row
 * height/4 + 5 of the splash. It swaps back so that the splash can move on to the slide show, then
 * swaps again and expects the same row on the slide show, where pixel (1,1) stays white. resize
 * sets MicroEmulator's display rectangle, tells the current Display of the change and repaints.
 * redLine scans the first 170 columns of one row.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.Rectangle;

import obbeZa.Phone;

/** J14: a screen width other than the starting one shows the landscape message on the splash and the slide show. */
class J14LandscapeTest {

    /**
     * The colour that the landscape message draws in.
     */
    static final int RED = 0xff0000;

    @Test
    void otherWidthShowsTheMessage() throws Exception {
        Phone phone = Phone.started();
        phone.toSplash();
        int width = phone.screen().getWidth();
        int height = phone.screen().getHeight();
        resize(phone, height, width);
        // The row comes from the portrait height: for a height of 320 it is 320/4 + 5 = 85.
        phone.waitFor("the message on the splash", () -> redLine(phone, height / 4 + 5));
        resize(phone, width, height);
        phone.waitFor("the slide show", () -> phone.screen() instanceof SlideShow);
        resize(phone, height, width);
        phone.waitFor("the message on the slide show", () -> redLine(phone, height / 4 + 5));
        assertEquals(0xffffff, phone.pixel(1, 1));
    }

    /** As MicroEmulator's window does when its display is resized. */
    static void resize(Phone phone, int width, int height) {
        // The cast to the implementation class gives access to setDisplayRectangle.
        DeviceDisplayImpl display = (DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay();
        display.setDisplayRectangle(new Rectangle(0, 0, width, height));
        // sizeChanged lets the shown screen see the new size, and the repaint that follows draws a
        // frame at that size.
        phone.display().sizeChanged();
        display.repaint(0, 0, width, height);
    }

    static boolean redLine(Phone phone, int y) {
        // Only columns 0 to 169 are checked; a red pixel anywhere among them counts as the
        // message.
        for (int x = 0; x < 170; x++) {
            if (phone.pixel(x, y) == RED) {
                return true;
            }
        }
        return false;
    }
}
