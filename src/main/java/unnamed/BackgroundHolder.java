package unnamed;

import java.awt.Image;
import java.net.URL;

/**
 * Holds the shared background. current must be set before any Card is built, because Card reads
 * current.bitmap.
 */
public final class BackgroundHolder {

    public static BackgroundHolder current;
    private URL   url;
    private Image image;
    public  ImageHandle bitmap;

    public BackgroundHolder(URL url){
        this.url = url;
    }

    public final void clearImages() {
        // bitmap is not cleared; the next loadImage wraps the new image.
        ImageLoader.release(this.image);
    }

    /**
     * image is replaced on every call that has a url, and bitmap wraps the current image. A null url
     * keeps the previous image.
     */
    public final void loadImage() {
        if (this.url != null) {
            this.image = ImageLoader.load(this.url);
        }
        if (this.image != null) {
            this.bitmap = new ImageHandle(this.image);
        }
    }
}
