/*
 * Runs the whole Xlet, from initXlet to destroyXlet, against files on disk. The first test copies
 * the disc's own config.xml and expects the disc menu, then moves focus and destroys the Xlet. The
 * second builds a binding unit in place: a zip, a primary layout and a secondary background, each
 * listed with its true SHA-1. It then checks that the unit's layout is drawn over the background
 * and that the zip is handled as compressed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class PlayerTest {

    /**
     * The config.xml location that the tests write before each start.
     */
    private static final File CONFIG = new File(System.getProperty("bluray.vfs.root"), "BDMV/JAR/99999/config.xml");
    /**
     * The binding-unit root, then bindingUnit, then discPath, the same names the generated config
     * gives.
     */
    private static final File UNIT = new File(System.getProperty("bluray.bindingunit.root"),
            "0000abcd/00112233445566778899aabbccddeeff");
    private static final File IMAGES = new File("disc/BDMV/JAR/88888/eng");

    private static Player start() throws Exception {
        final Player player = new Player();
        // A null context is passed because initXlet does not use it.
        player.initXlet(null);
        player.startXlet();
        // Polls up to 100 times at 100 ms, about 10 s, for card, which showCard sets from the
        // loader thread.
        for (int i = 0; player.card == null && i < 100; i++) {
            Thread.sleep(100);
        }
        return player;
    }

    private static int pixel(Player player, int x, int y) {
        final BufferedImage image = new BufferedImage(1920, 1080, BufferedImage.TYPE_INT_RGB);
        // Calls paint directly, so no real display is needed.
        player.paint(image.getGraphics());
        return image.getRGB(x, y) & 0xFFFFFF;
    }

    @Test
    public void startShowsDiscMenuUntilDestroyed() throws Exception {
        Files.copy(new File("disc/BDMV/JAR/99999/config.xml").toPath(), CONFIG.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        final Player player = start();
        assertEquals(0xFFCC00, pixel(player, 250, 750));
        assertEquals(0x808080, pixel(player, 650, 750));
        assertEquals(0x00A000, pixel(player, 650, 330));
        // The key goes through the first key listener of the parent scene, which is the one
        // initXlet added. After it, (650, 750) is expected to take the colour (250, 750) had.
        player.getParent().getKeyListeners()[0].keyPressed(
                new KeyEvent(player, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED));
        assertEquals(0xFFCC00, pixel(player, 650, 750));
        player.destroyXlet(true);
        // After destroyXlet the pixel is expected to be 0.
        assertEquals(0, pixel(player, 650, 750));
    }

    private static String write(String name, String text) throws Exception {
        final FileWriter out = new FileWriter(new File(UNIT, name));
        out.write(text);
        out.close();
        // Returns the file's hash, so the config can carry a matching key.
        return sha1(name);
    }

    private static String sha1(String name) throws Exception {
        // Lower case is used, but validate ignores case anyway.
        return DiscId.toHex(MessageDigest.getInstance("SHA-1").digest(Files.readAllBytes(new File(UNIT, name).toPath()))).toLowerCase();
    }

    private static String resource(String name, String key, String flag) {
        return "<resource path=\"" + name + "\" key=\"" + key + "\" " + flag + "=\"true\"/>";
    }

    @Test
    public void startShowsBindingUnitLayoutOnItsBackground() throws Exception {
        UNIT.mkdirs();
        final ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(UNIT, "menu.zip")));
        // The ../x entry names a path outside the unit directory. The test later expects no file x
        // next to the unit after loading.
        final String[] entries = {"button0.png", "button1.png", "button2.png", "../x"};
        for (int i = 0; i < entries.length; i++) {
            zip.putNextEntry(new ZipEntry(entries[i]));
            // entries[i % 3] picks each entry's bytes, so ../x (i = 3) gets button0.png's.
            zip.write(Files.readAllBytes(new File(IMAGES, entries[i % 3]).toPath()));
        }
        zip.close();
        Files.copy(new File(IMAGES, "frame.png").toPath(), new File(UNIT, "background.png").toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // Normal and focused specs sit at (1000, 100), and the pressed spec defaults to (0, 0).
        final String layout = write("menu.xml", "<layout><button><spec url=\"button0.png\" x=\"1000\" y=\"100\"/>"
                + "<spec url=\"button1.png\" x=\"1000\" y=\"100\"/><spec url=\"button2.png\"/></button></layout>");
        final FileWriter config = new FileWriter(CONFIG);
        // One resource each for the compressed, primary and secondary flags. These feed
        // Player.complete's mainFile and secondaryFile.
        config.write("<config bindingUnit=\"0000abcd\" discPath=\"00112233445566778899aabbccddeeff\">"
                + resource("menu.zip", sha1("menu.zip"), "compressed") + resource("menu.xml", layout, "primary")
                + resource("background.png", sha1("background.png"), "secondary") + "</config>");
        config.close();
        final Player player = start();
        // (1050, 150) lies inside the button at (1000, 100), and (10, 10) is expected to show the
        // background.
        assertEquals(0xFFCC00, pixel(player, 1050, 150));
        assertEquals(0x000080, pixel(player, 10, 10));
        // The zip is expected to be gone once loading has finished.
        assertFalse(new File(UNIT, "menu.zip").exists());
        assertFalse(new File(UNIT.getParentFile(), "x").exists());
    }
}
