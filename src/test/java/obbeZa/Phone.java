package obbeZa;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.device.DeviceFactory;
import org.microemu.device.MutableImage;
import org.microemu.device.ui.CommandUI;

import standin.StandIn;

/**
 * The phone as the tests use it: MicroEmulator's Headless runs EngineMidlet with its JSR-75 file
 * system under a fresh home folder, and the app's HTTP goes through the stand-in on loopback. The
 * tests act on the current screen as a user would.
 */
public class Phone {

    public static final String OPENED = "MIDlet requests that the device handle the following URL: ";

    public final StandIn server;
    public final Path home;
    /** Addresses the app handed to the device, in order. */
    public final List<String> opened = new CopyOnWriteArrayList<String>();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public Phone() throws Exception {
        this(Files.createTempDirectory("phone"));
    }

    /** A phone whose home folder (and so whose photos folder, e/) is given. */
    public Phone(Path home) throws Exception {
        this.home = home;
        server = StandIn.start(0);
        System.setProperty("user.home", home.toString());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("fileconn.dir.photos", "file:///e/");
        final PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                console.write(b);
                synchronized (out) {
                    out.write(b);
                }
            }
        }, true));
        Message.addListener((level, title, text, throwable) -> {
            if (text.startsWith(OPENED)) {
                opened.add(text.substring(OPENED.length()));
            }
        });
    }

    public Phone start() {
        Headless.main(new String[] {"--rms", "memory", "--impl", "org.microemu.cldc.file.FileSystem",
                "--appclassloader", "system", "obbeZa.EngineMidlet"});
        waitFor("the MIDlet to start", () -> VirtDispl.mmLMMidlet != null && screen() != null);
        // startApp re-shows the current screen through a serial call, which queues one more
        // setCurrent; the tests act once both have run, as a user's first key would.
        AtomicBoolean shown = new AtomicBoolean();
        display().getDisplay().callSerially(() -> display().getDisplay().callSerially(() -> shown.set(true)));
        waitFor("startApp to show the first screen", shown::get);
        return this;
    }

    public static Phone started() throws Exception {
        return new Phone().start();
    }

    public DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(VirtDispl.mmLMMidlet).getDisplayAccess();
    }

    public Displayable screen() {
        return display().getCurrent();
    }

    /** What the device's screen shows, or null while nothing has been drawn on it. */
    public MutableImage picture() {
        return DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage();
    }

    /** The colour (RGB) the screen shows at one point, or -1 while nothing has been drawn. */
    public int pixel(int x, int y) {
        MutableImage picture = picture();
        if (picture == null) {
            return -1;
        }
        int[] rgb = new int[1];
        picture.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    /** The text on the current screen: a form's items, an alert's or a text box's text, a list's entries. */
    public String text() {
        Displayable d = screen();
        StringBuilder s = new StringBuilder(d.getTitle() == null ? "" : d.getTitle());
        if (d instanceof Form) {
            Form f = (Form) d;
            for (int i = 0; i < f.size(); i++) {
                Item item = f.get(i);
                s.append('\n').append(item.getLabel() == null ? "" : item.getLabel());
                if (item instanceof StringItem) {
                    s.append(((StringItem) item).getText());
                }
            }
        } else if (d instanceof Alert) {
            s.append('\n').append(((Alert) d).getString());
        } else if (d instanceof TextBox) {
            s.append('\n').append(((TextBox) d).getString());
        } else if (d instanceof javax.microedition.lcdui.List) {
            javax.microedition.lcdui.List l = (javax.microedition.lcdui.List) d;
            for (int i = 0; i < l.size(); i++) {
                s.append('\n').append(l.getString(i));
            }
        }
        return s.toString();
    }

    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // the screen is being changed
            }
            sleep(50);
        }
        fail("waited in vain for " + what + "; the screen shows: " + safeText());
    }

    /** Waits for a screen whose text holds all the given pieces. */
    public Displayable waitForText(String... pieces) {
        waitFor("a screen with " + String.join(" / ", pieces), () -> {
            String t = text();
            for (String p : pieces) {
                if (!t.contains(p)) {
                    return false;
                }
            }
            return true;
        });
        return screen();
    }

    /** Waits for an address handed to the device that starts with the given text. */
    public String waitForOpened(String start) {
        waitFor("an address opened on the device starting " + start,
                () -> opened.stream().anyMatch(u -> u.startsWith(start)));
        return opened.stream().filter(u -> u.startsWith(start)).findFirst().get();
    }

    public String output() {
        synchronized (out) {
            return out.toString();
        }
    }

    private String safeText() {
        try {
            return text();
        } catch (RuntimeException e) {
            return String.valueOf(e);
        }
    }

    /** Presses the soft key of the current screen's command with this label. */
    public void press(String label) {
        Displayable d = screen();
        Vector<?> commands = display().getCurrentUI().getCommandsUI();
        for (Object c : commands) {
            Command command = ((CommandUI) c).getCommand();
            if (command.getLabel().equals(label)) {
                display().commandAction(command, d);
                return;
            }
        }
        fail("no command " + label + " on " + safeText());
    }

    /** Dismisses the alert on the screen. */
    public void dismiss() {
        waitFor("an alert", () -> screen() instanceof Alert);
        Alert alert = (Alert) screen();
        display().commandAction(Alert.DISMISS_COMMAND, alert);
        waitFor("the alert to go", () -> screen() != alert);
    }

    /** Moves the list's selection to the entry starting with this text and presses OK. */
    public void choose(String entry) {
        waitFor("a list with " + entry, () -> index(entry) >= 0);
        ((javax.microedition.lcdui.List) screen()).setSelectedIndex(index(entry), true);
        key(-5);
    }

    private int index(String entry) {
        javax.microedition.lcdui.List l = (javax.microedition.lcdui.List) screen();
        for (int i = 0; i < l.size(); i++) {
            if (l.getString(i).startsWith(entry)) {
                return i;
            }
        }
        return -1;
    }

    /** Presses the button (an item with its own default command) showing this text on the form. */
    public void tap(String button) throws Exception {
        waitFor("a button " + button, () -> button(button) != null);
        Method select = Item.class.getDeclaredMethod("select");
        select.setAccessible(true);
        select.invoke(button(button));
    }

    private Item button(String text) {
        Form f = (Form) screen();
        for (int i = 0; i < f.size(); i++) {
            if (f.get(i) instanceof StringItem && text.equals(((StringItem) f.get(i)).getText())) {
                return f.get(i);
            }
        }
        return null;
    }

    public void key(int code) {
        display().keyPressed(code);
        display().keyReleased(code);
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** From the first start's settings note through No, the welcome note and the authorization prompt. */
    public void toAuthorizationPrompt() throws Exception {
        waitForText("Application Settings");
        press("Skip");
        waitForText("Do you want to see");
        press("No");
        waitForText("Dear User", "We Congratulate you for choosing");
        press("Ok");
        waitForText("Connect Now?");
    }

    /** From the first start to the splash: the authorization prompt's No starts the app. */
    public void toSplash() throws Exception {
        toAuthorizationPrompt();
        tap("No");
        waitFor("the splash", () -> screen() instanceof app.WelcomePage);
    }

    public void toSlideShow() throws Exception {
        toSplash();
        waitFor("the slide show", () -> screen() instanceof app.SlideShow);
    }

    /** From the first start to the options menu: the slide show's App Power!, then No. */
    public void toMenu() throws Exception {
        toSlideShow();
        key(-4);
        key(-4);
        key(-4);
        key(-5);
        waitForText("Connect Now?");
        tap("No");
        waitFor("the options menu", () -> screen() == DLL_optionmenu.ilist);
    }
}
