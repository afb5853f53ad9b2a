/*
 * A sprite that is also a container. Sprites built with it as parent go into children, and draw
 * paints them in the order they were added, through a copy of the Graphics clipped to its box.
 */
package unnamed;

import java.awt.Graphics;
import java.util.ArrayList;

/**
 * A box at depth z that draws the sprites added to it, clipped to the box.
 */
public final class Element extends Sprite implements Container {
    private final int width, height;
    /**
     * Drawn in insertion order, with no sorting by z.
     */
    private final ArrayList children = new ArrayList();

    public Element(Screen screen, int x, int y, int width, int height, int z) {
        super(screen, null, x, y, z);
        this.width = width;
        this.height = height;
    }

    public final void add(Sprite sprite) {
        this.children.add(sprite);
    }

    protected final void draw(Graphics g) {
        // Clipping a copy leaves the caller's Graphics unclipped, and disposing it afterwards
        // frees only the copy.
        final Graphics box = g.create();
        box.clipRect(this.x, this.y, this.width, this.height);
        for (int i = 0, len = this.children.size(); i < len; i++) {
            ((Sprite) this.children.get(i)).paint(box);
        }
        box.dispose();
    }
}
