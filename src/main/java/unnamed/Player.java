/*
 * The Xlet's life runs in order. initXlet builds the screen, attaches a key listener to the scene
 * and reads config.xml, and startXlet then starts a LoaderThread with this Player as listener.
 * That thread reports back through complete, fail or error. Each of these ends in showCard, which
 * sets the shared BackgroundHolder.current, builds and shows a MenuCard and stores it in card.
 * Keys go to that card and are dropped while no card exists. destroyXlet releases the card and
 * background images.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.URL;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;

/**
 * The Xlet. It loads the binding unit that config.xml names, then shows the menu card: the
 * binding unit's layout and background when the loading completes, the disc layout otherwise.
 */
public class Player extends java.awt.Container implements Xlet, ProgressListener {
    /**
     * Set when startXlet runs and when complete or fail runs, so their difference is the loading
     * time.
     */
    public static long bootloaderStartTime, bootloaderResponseTime;
    private Screen screen;
    private HScene scene;
    /**
     * Starts as an empty Config so loading still finds one when config.xml cannot be read. It is
     * replaced only after a full parse.
     */
    Config config = new Config();
    /**
     * Null until showCard has run. Tests poll it to know when loading has ended.
     */
    Card card;

    public static void log(String message) {
        System.out.println(message);
    }

    public static void logError(Exception x) {
        Log.log(x, true);
    }

    public static String readText(File file) {
        return FileReaderUtil.readFile(file).toString();
    }

    public void initXlet(XletContext context) {
        this.screen = new Screen(this);
        this.scene = HSceneFactory.getInstance().getDefaultHScene();
        // Sized to the scene, because Screen clears exactly the target's width and height.
        this.setBounds(0, 0, this.scene.getWidth(), this.scene.getHeight());
        this.scene.add(this);
        this.scene.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (card != null) {
                    card.handleKey(e.getKeyCode());
                }
            }
        });
        // Parsing into a fresh Config and assigning it only on success keeps a config that a
        // failed parse left half filled out of use.
        final Config parsed = new Config();
        try {
            LayoutParser.parse(ConfigReader.readConfig(), parsed);
            this.config = parsed;
        } catch (Exception x) {
            Player.logError(x);
        }
    }

    public void startXlet() {
        this.scene.setVisible(true);
        this.scene.requestFocus();
        // Taken before the thread starts, so the thread's own start-up counts toward the response
        // time.
        bootloaderStartTime = System.currentTimeMillis();
        new LoaderThread(this).start();
    }

    public void pauseXlet() {
    }

    public void destroyXlet(boolean unconditional) {
        if (this.card != null) {
            this.card.hide();
            this.card.releaseImages();
        }
        if (BackgroundHolder.current != null) {
            BackgroundHolder.current.clearImages();
        }
    }

    public void progress(int bytes) {
        Player.log(new StringBuffer().append("loaded ").append(bytes).append(" bytes").toString());
    }

    /**
     * Shows the layout of the primary file, on the secondary file as background.
     */
    public void complete() {
        bootloaderResponseTime = System.currentTimeMillis();
        Layout layout = null;
        // No main file, or a parse failure, leaves layout null, and the card then shows the disc
        // layout.
        if (this.config.mainFile != null) {
            // The main file's directory becomes basePath, so relative urls in the layout resolve
            // beside it.
            final LayoutHandler handler = new LayoutHandler(this.config.mainFile.getParent());
            try {
                LayoutParser.parse(Player.readText(this.config.mainFile), handler);
                layout = handler.result();
            } catch (Exception x) {
                Player.logError(x);
            }
        }
        this.showCard(layout, this.config.secondaryFile);
    }

    /**
     * Shows the disc layout.
     */
    public void fail() {
        bootloaderResponseTime = System.currentTimeMillis();
        this.showCard(null, null);
    }

    public void error(Exception x) {
        Player.logError(x);
        // After logging, an error takes the same fallback as fail.
        this.fail();
    }

    public void paint(Graphics g) {
        this.screen.paint(g);
    }

    /**
     * A null background, or a path that cannot become a URL, gives a holder with a null url.
     */
    private void showCard(Layout layout, File background) {
        URL url = null;
        try {
            if (background != null) {
                url = background.toURI().toURL();
            }
        } catch (Exception x) {
            Player.logError(x);
        }
        // Replaced before the card is built, so the new card finds this background.
        BackgroundHolder.current = new BackgroundHolder(url);
        BackgroundHolder.current.loadImage();
        final Card card = new MenuCard(this.screen, this, layout);
        card.show();
        // Stored only after show, so the key listener never reaches a card that has not been
        // shown.
        this.card = card;
    }
}
