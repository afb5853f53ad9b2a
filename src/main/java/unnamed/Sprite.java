package unnamed;

import java.awt.Graphics;

/**
 * Adds itself to its parent. While selected, it draws its image at (x, y); z is its depth, larger
 * is further back. It is not selected at first.
 */
public class Sprite implements Selectable {
    protected ImageHandle handle;
    protected int x, y;
    final int z;
    private boolean selected;

    public Sprite(Container parent, ImageHandle handle, int x, int y, int z) {
        this.handle = handle;
        this.x = x;
        this.y = y;
        this.z = z;
        parent.add(this);
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    final void paint(Graphics g) {
        if (this.selected) {
            this.draw(g);
        }
    }

    protected void draw(Graphics g) {
        g.drawImage(this.handle.image, this.x, this.y, null);
    }
}
