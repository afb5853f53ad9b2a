package unnamed;

import java.awt.Canvas;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;

public final class ImageLoader {

    public static Image load(URL url) {
        return ImageLoader.prepare(Toolkit.getDefaultToolkit().createImage(url));
    }

    /**
     * Waits until the image is loaded, or has failed to load.
     */
    public static Image prepare(Image image) {
        final MediaTracker tracker = new MediaTracker(new Canvas());
        tracker.addImage(image, 0);
        try {
            tracker.waitForID(0);
        } catch (InterruptedException x) {
        }
        return image;
    }

    /**
     * Does nothing for null.
     */
    public static void release(Image image) {
        if (image != null) {
            image.flush();
        }
    }
}
