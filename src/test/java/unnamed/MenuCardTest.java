/*
 * Drives MenuCard on a Screen over a plain Canvas. The tests cover focus movement by key, the
 * choice of the disc layout folder by register 18, reloading a background after it is cleared, and
 * Style parsing in CardBuilder. pixel paints the whole screen into a 1920x1080 image and reads one
 * colour.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

public class MenuCardTest {

    private final Canvas target = new Canvas();
    private final Screen screen = new Screen(this.target);

    private MenuCard discCard() {
        // A background with no url is set as the shared current one before the card is shown, as
        // showCard does.
        BackgroundHolder.current = new BackgroundHolder(null);
        // A null host and a null layout give the disc layout.
        final MenuCard card = new MenuCard(this.screen, null, null);
        card.show();
        return card;
    }

    private int pixel(int x, int y) {
        final BufferedImage image = new BufferedImage(1920, 1080, BufferedImage.TYPE_INT_RGB);
        // The Canvas gets the image's size because Screen.paint clears the target's width and
        // height.
        this.target.setSize(1920, 1080);
        this.screen.paint(image.getGraphics());
        // The mask drops the alpha bits that getRGB returns.
        return image.getRGB(x, y) & 0xFFFFFF;
    }

    @Test
    public void focusWrapsAndEnterKeepsIt() {
        final MenuCard card = discCard();
        // The disc layout has two buttons: left from 0 wraps to 1, and right from 1 wraps back to
        // 0.
        card.handleKey(KeyEvent.VK_LEFT);
        assertEquals(1, card.getFocusIndex());
        card.handleKey(KeyEvent.VK_RIGHT);
        assertEquals(0, card.getFocusIndex());
        // Enter activates the focused button without moving focus.
        card.handleKey(KeyEvent.VK_ENTER);
        assertEquals(0, card.getFocusIndex());
    }

    @Test
    public void discLayoutOfTheMenuLanguageElseEng() throws Exception {
        final File fra = new File(System.getProperty("bluray.vfs.root"), "BDMV/JAR/88888/fra");
        fra.mkdirs();
        final FileWriter out = new FileWriter(new File(fra, "menu.xml"));
        // The fra layout reuses eng images through ../eng. Its specs give no x or y, so the button
        // is drawn at (0, 0).
        out.write("<layout><button><spec url=\"../eng/button1.png\"/><spec url=\"../eng/button1.png\"/>"
                + "<spec url=\"../eng/button2.png\"/></button><section><item url=\"../eng/text.png\"/></section></layout>");
        out.close();
        // The value that DeviceInfoTest pairs with fra selects the fra folder written above.
        System.setProperty("bluray.psr.18", "0x667261");
        final MenuCard fraCard = discCard();
        assertEquals(0xFFCC00, pixel(0, 0));
        assertEquals(0, pixel(250, 750));
        // The fra card is hidden before the next card is built on the same screen, so the pixels
        // checked next come only from the new card.
        fraCard.hide();
        // This value is paired with deu in DeviceInfoTest. This test writes no folder for it, so
        // the eng layout is expected to be used.
        System.setProperty("bluray.psr.18", "0x646575");
        discCard();
        assertEquals(0, pixel(0, 0));
        assertEquals(0xFFCC00, pixel(250, 750));
    }

    @Test
    public void backgroundLoadedAgainAfterClear() throws Exception {
        // The image is loaded, cleared and loaded again. The pixel check below expects the
        // reloaded frame to be drawn.
        final BackgroundHolder holder = new BackgroundHolder(new File("disc/BDMV/JAR/88888/eng/frame.png").toURI().toURL());
        holder.loadImage();
        holder.clearImages();
        holder.loadImage();
        BackgroundHolder.current = holder;
        new MenuCard(this.screen, new Player(), null).show();
        assertEquals(0x000080, pixel(10, 10));
    }

    private Style style(String attributes) {
        final Layout layout = new Layout();
        layout.entry = new Entry();
        layout.entry.url = "disc/BDMV/JAR/88888/eng/font.png";
        // Widths 10, 20 and 5 give offsets 0, 10 and 30: each offset is the sum of the widths
        // before it.
        layout.entry.indices = "10, 20, 5";
        layout.entry.sizes = "24";
        layout.entry.attributes = attributes;
        // One LayoutInfo, so the first icon CardBuilder makes is the Label whose style is read.
        layout.layoutInfos.add(new LayoutInfo());
        return ((Label) new CardBuilder(this.screen, layout).icons.get(0)).style;
    }

    @Test
    public void styleOffsetsAndTags() {
        // Attributes are space-separated triples of first character, second character and value.
        // The token To gives tags[1] its first character T.
        final Style style = style("A V -2 To o 3");
        assertArrayEquals(new int[] {0, 10, 30}, style.offsets);
        assertEquals(2, style.tags.length);
        assertEquals(-2, style.tags[0].value);
        assertEquals('T', style.tags[1].first);
        // With a trailing incomplete triple, no tags are expected at all, not even the complete
        // first one.
        assertEquals(0, style("A V -2 T").tags.length);
    }
}
