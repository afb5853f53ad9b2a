package unnamed;

/**
 * A strip font: glyph i is the part of the image from offsets[i], widths[i] wide, and stands for
 * the character ' ' + i.
 */
public final class Style {
    public final ImageHandle handle;
    public final int[] offsets, widths, sizes;
    public final int count;
    public final String styleName;
    public final Tag[] tags;

    public Style(ImageHandle handle, int[] offsets, int[] widths, int count, String styleName, int[] sizes, Tag[] tags) {
        this.handle = handle;
        this.offsets = offsets;
        this.widths = widths;
        this.count = count;
        this.styleName = styleName;
        this.sizes = sizes;
        this.tags = tags;
    }
}
