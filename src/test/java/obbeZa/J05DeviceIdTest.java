package obbeZa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * J5: the first start makes the device id and keeps it in the record store and in genkey12.txt in
 * the photos folder; a second start, with an empty record store, reads it back from the file.
 */
class J05DeviceIdTest {

    static Path file(Path home) {
        return home.resolve(".microemulator/filesystem/e/genkey12.txt");
    }

    /** The first start, in a JVM of its own. */
    public static void main(String[] args) throws Exception {
        Phone phone = new Phone(Path.of(args[0])).start();
        phone.toAuthorizationPrompt();
        phone.waitFor("the device id in the photos folder", () -> Files.exists(file(phone.home)));
        phone.waitFor("the device id in the record store",
                () -> new Save_BTName(null, "uid").getfileName().equals(LicenceFile.UniqueId));
        System.exit(0);
    }

    @Test
    void secondStartReadsTheIdBackFromTheFile() throws Exception {
        Path home = Files.createTempDirectory("phone");
        Process first = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
                J05DeviceIdTest.class.getName(), home.toString()).inheritIO().start();
        assertTrue(first.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, first.exitValue());
        String id = Files.readString(file(home));
        assertTrue(id.matches("\\d{13}"), id);

        Phone phone = new Phone(home).start();
        phone.toAuthorizationPrompt();
        phone.waitFor("the device id read back", () -> id.equals(LicenceFile.UniqueId));
        assertEquals(KeyGenerator.getRegisterId(false, id), EngineMidlet.uniquekey());
        phone.waitFor("the id stored again", () -> id.equals(new Save_BTName(null, "uid").getfileName()));
    }
}
