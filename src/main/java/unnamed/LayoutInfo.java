package unnamed;

/**
 * x, y and z of a layout item, each 0 when the file gives none.
 */
public class LayoutInfo {
    public int x, y, z;
}
