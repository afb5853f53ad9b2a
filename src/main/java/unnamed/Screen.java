package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.util.ArrayList;

/**
 * Draws its sprites onto the target, larger z first, so that z 0 is in front.
 */
public final class Screen implements Container {
    private final Component target;
    private final ArrayList sprites = new ArrayList();

    public Screen(Component target) {
        this.target = target;
    }

    public final void add(Sprite sprite) {
        int i = 0;
        while (i < this.sprites.size() && ((Sprite) this.sprites.get(i)).z >= sprite.z) {
            i++;
        }
        this.sprites.add(i, sprite);
    }

    public final void paint(Graphics g) {
        g.clearRect(0, 0, this.target.getWidth(), this.target.getHeight());
        for (int i = 0, len = this.sprites.size(); i < len; i++) {
            ((Sprite) this.sprites.get(i)).paint(g);
        }
    }

    /**
     * Redraws at once while the target is showing.
     */
    public final void refresh() {
        if (this.target.isShowing()) {
            final Graphics g = this.target.getGraphics();
            this.paint(g);
            g.dispose();
        }
    }
}
