/*
 * Raw attributes of a layout's entry element, from which a Style is built.
 */
package unnamed;

public final class Entry {
    public String url, indices, sizes, attributes, styleName;
    public int count;
}
