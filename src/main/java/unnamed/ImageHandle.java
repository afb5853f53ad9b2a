package unnamed;

import java.awt.Image;

/**
 * The image that a sprite draws.
 */
public final class ImageHandle {
    public final Image image;

    public ImageHandle(Image image) {
        this.image = image;
    }
}
