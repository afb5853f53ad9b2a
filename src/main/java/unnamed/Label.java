/*
 * Draws text glyph by glyph out of its Style's strip image. A pen starts at x, moves right by each
 * glyph's width, and adds any tag adjustment for the next pair of characters.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Image;

/**
 * Draws its text with its Style. Characters that have no glyph are skipped.
 */
public final class Label extends Sprite {
    final Style style;
    private final String text;

    public Label(Screen screen, Style style, String text, int x, int y, int z) {
        super(screen, null, x, y, z);
        this.style = style;
        this.text = text;
    }

    protected final void draw(Graphics g) {
        int pen = this.x;
        for (int i = 0, len = this.text.length(); i < len; i++) {
            final char c = this.text.charAt(i);
            // Glyph index counts from the space character: 'A' is 65 - 32 = 33, and it is drawn
            // only when 33 < style.count.
            final int glyph = c - ' ';
            if (glyph < 0 || glyph >= this.style.count) {
                continue;
            }
            final Image image = this.style.handle.image;
            final int left = this.style.offsets[glyph];
            final int width = this.style.widths[glyph];
            final int height = image.getHeight(null);
            // Copies source columns left to left + width, at full image height, to a box of the
            // same size at the pen.
            g.drawImage(image, pen, this.y, pen + width, this.y + height, left, 0, left + width, height, null);
            pen += width;
            // Looks only at the next character, so the last character never gets an adjustment.
            // Every matching tag adds, so a pair listed twice is adjusted twice.
            for (int t = 0; i + 1 < len && t < this.style.tags.length; t++) {
                if (this.style.tags[t].first == c && this.style.tags[t].second == this.text.charAt(i + 1)) {
                    pen += this.style.tags[t].value;
                }
            }
        }
    }
}
