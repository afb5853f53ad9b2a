/*
 * A layout image: its position plus a url that LayoutHandler has resolved.
 */
package unnamed;

public final class ImageSpec extends LayoutInfo {
    public String url;
}
