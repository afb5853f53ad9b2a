/*
 * Switches a sprite's drawing on or off, since Sprite draws only while selected.
 */
package unnamed;

public interface Selectable {

    void setSelected(boolean selected);
}
