/*
 * Builds an abstract menu screen: the constructor turns a layout into sprites and a list of
 * buttons through CardBuilder, retrying with a layout parsed from a file on disc if that throws,
 * and then lets the subclass finish in build. show and hide select or deselect every sprite, and
 * handleKey moves focus among the buttons with wrap-around and runs onActivate on Enter.
 * releaseImages hands every image the builder loaded back to ImageLoader.
 */
package unnamed;

import java.awt.Image;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;

public abstract class Card {
    /**
     * Index into layoutItems of the button drawn with state 1; it starts at 0 and only moveFocus
     * changes it.
     */
    private int focusIndex;
    protected Screen screen;
    protected Player host;
    /**
     * Everything show and hide select: the background sprite if there is one, then buttons, icons
     * and labels, in that order.
     */
    protected ArrayList sprites;
    /**
     * Holds only the buttons, so focus indices count buttons alone.
     */
    private ArrayList layoutItems;
    private CardBuilder layout;
    /**
     * Shared by all cards and overwritten by every loadFromFile call.
     */
    private static File localeDir;
    private static final File localeRoot;

    static {
        // Root folder holding one layout folder per language, built once from the bluray.vfs.root
        // property.
        localeRoot = new File(new StringBuffer().append(System.getProperty("bluray.vfs.root"))
                    .append(File.separator)
                    .append("BDMV")
                    .append(File.separator)
                    .append("JAR")
                    .append(File.separator)
                    .append("88888").toString());
    }

    public Card(Screen screen, Player host, Layout layoutConfig) {
        this.screen = screen;
        this.host = host;
        this.focusIndex = 0;
        this.sprites = new ArrayList();
        this.layoutItems = new ArrayList();

        // Any exception while building from the given layout, including one thrown by a subclass's
        // build, leads to the disc retry; if loadFromFile returns null, the retry throws inside
        // CardBuilder and is only logged.
        try {
            this.initialize(layoutConfig);
        } catch (Exception x) {
            Player.logError(x);
            Player.log("Exception creating card from server...");
            Player.log("...creating card from disc");

            try {
                this.initialize(Card.loadFromFile(this.getLayoutFileName()));
            } catch (Exception x2) {
                Player.log("Create card from disc failed, exception below:");
                x2.printStackTrace();
            }
        }
    }

    private void initialize(Layout layoutConfig) {
        // The builder is kept in a field so releaseImages can reach the images it loaded.
        this.layout = new CardBuilder(this.screen, layoutConfig);

        // BackgroundHolder.current must be set before any card is made; otherwise this line
        // throws.
        if (BackgroundHolder.current.bitmap != null) {
            // The background goes first in sprites, at the host's position, on layer 100.
            this.sprites.add(new Sprite(this.screen, BackgroundHolder.current.bitmap, this.host.getX(), this.host.getY(), 100));
        }

        // Buttons go into both lists: sprites for selection, layoutItems for focus.
        Card.appendAll(this.layout.buttons, this.sprites);
        Card.appendAll(this.layout.buttons, this.layoutItems);
        Card.appendAll(this.layout.icons, this.sprites);
        Card.appendAll(this.layout.labels, this.sprites);

        // Runs last, so a subclass sees the filled lists.
        this.build();
    }

    private static void appendAll(ArrayList list, ArrayList target) {
        if (list != null && list.size() > 0) {
            target.addAll(list);
        }
    }

    public final void show() {
        Player.log(new StringBuffer().append("time since bootloader response: ").append(System.currentTimeMillis() - Player.bootloaderResponseTime).toString());
        Player.log(new StringBuffer().append("time since bootloader started: ").append(System.currentTimeMillis() - Player.bootloaderStartTime).toString());

        // The focused button gets state 1 and every other button gets 0.
        int count = this.layoutItems.size();
        for (int i = 0; i < count; ++i) {
            ((Button)this.layoutItems.get(i)).setState(i == this.focusIndex ? 1 : 0);
        }

        count = this.sprites.size();
        for (int i = 0; i < count; ++i) {
            ((Selectable)this.sprites.get(i)).setSelected(true);
        }

        // With the default update, the screen is refreshed twice here.
        this.update();
        this.screen.refresh();
    }

    public final void hide() {
        final int len = this.sprites.size();

        for (int i = 0; i < len; ++i) {
            ((Selectable)this.sprites.get(i)).setSelected(false);
        }

        this.screen.refresh();
    }

    public final void releaseImages() {
        // A card whose builder was never created, or that loaded no images, does nothing here.
        if (this.layout != null && this.layout.images != null && this.layout.images.size() > 0) {
            final ArrayList images = this.layout.images;
            for (int i = 0, len = images.size(); i < len; ++i) {
                ImageLoader.release((Image)images.get(i));
            }
        }
    }

    public void update() {
        this.screen.refresh();
    }

    public final void handleKey(int key) {
        // A card with no buttons, such as one whose layouts all failed, ignores keys.
        if (this.layoutItems.size() == 0) {
            return;
        }
        switch (key) {
            case KeyEvent.VK_LEFT: {
                int len = this.layoutItems.size();
                // Focus wraps around: with 4 buttons, focus 0 moves to 3.
                final int idx = (this.focusIndex - 1 + len) % len;
                this.moveFocus(idx);
                break;
            }
            case KeyEvent.VK_RIGHT: {
                int len = this.layoutItems.size();
                // Right also wraps: with 4 buttons, focus 3 moves to (3+1+4)%4 = 0.
                final int idx = (this.focusIndex + 1 + len) % len;
                this.moveFocus(idx);
                break;
            }
            // Shows the focused button in state 2 for 250 ms on the calling thread, then returns
            // it to state 1 and only then calls onActivate.
            case KeyEvent.VK_ENTER: {
                ((Button)this.layoutItems.get(this.focusIndex)).setState(2);
                this.screen.refresh();
                Timer.pause(250L);
                ((Button)this.layoutItems.get(this.focusIndex)).setState(1);
                this.screen.refresh();
                this.onActivate();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Does nothing here; a subclass can override it and read getFocusIndex to find the chosen
     * button.
     */
    public void onActivate(){}

    /**
     * Clears the old button to 0 before setting the new one to 1, so only one button is focused;
     * targetIndex must lie within layoutItems.
     */
    private void moveFocus(int targetIndex) {
        ((Button)this.layoutItems.get(focusIndex)).setState(0);
        focusIndex = targetIndex;
        ((Button)this.layoutItems.get(focusIndex)).setState(1);
        this.screen.refresh();
    }

    public final int getFocusIndex(){
        return focusIndex;
    }

    public abstract void build();

    private static Layout loadFromFile(String layoutFileName) {
        // Looks for the layout in a folder named by DeviceInfo.getRegionCode, and uses the eng
        // folder when that folder is missing.
        localeDir = new File(Card.localeRoot, DeviceInfo.getRegionCode());
        if (!Card.localeDir.exists()) {
            localeDir = new File(Card.localeRoot, "eng");
        }

        final File layoutFile = new File(new StringBuffer().append(localeDir)
                .append(File.separator)
                .append(layoutFileName).toString());
        final LayoutHandler target = new LayoutHandler(localeDir.getAbsolutePath());

        try {
            final String text = Player.readText(layoutFile);
            Player.log(layoutFile.getAbsolutePath());
            LayoutParser.parse(text, target);
        } catch (Exception x) {
            Player.logError(x);
            return null;
        }
        return target.result();
    }

    protected abstract String getLayoutFileName();

}
