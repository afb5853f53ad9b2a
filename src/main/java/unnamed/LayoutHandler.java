/*
 * SAX handler that turns one layout file into a Layout, read back with result after parsing. Label
 * and item elements become ImageSpecs, and layoutInfo elements become bare positions. A button
 * element opens a ButtonInfo that the spec elements after it fill in order. The url of every image
 * goes through resolve, and positions are parsed by DiscId.parseIntOrDefault with 0 as the
 * default.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds a Layout from a layout file. Each attribute goes to the field of its name; a url that is
 * not a URL is taken relative to basePath.
 */
public final class LayoutHandler extends DefaultHandler {
    private final String basePath;
    private final Layout layout = new Layout();
    /**
     * The button that spec elements are put into, so specs must follow a button element.
     */
    private ButtonInfo button;
    /**
     * Next free slot in the button's specs, reset to 0 for each button. A button takes three
     * specs: normal, focused and pressed.
     */
    private int specCount;

    public LayoutHandler(String basePath) {
        this.basePath = basePath;
    }

    public final Layout result() {
        return this.layout;
    }

    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("label".equals(qName)) {
            this.layout.labels.add(this.imageSpec(attributes));
        } else if ("button".equals(qName)) {
            this.button = new ButtonInfo();
            this.button.action = attributes.getValue("action");
            this.specCount = 0;
            // Added to the layout at once, and its specs are filled in on the same object later.
            this.layout.buttons.add(this.button);
        } else if ("spec".equals(qName)) {
            this.button.specs[this.specCount++] = this.imageSpec(attributes);
        } else if ("entry".equals(qName)) {
            final Entry entry = new Entry();
            entry.url = this.resolve(attributes.getValue("url"));
            entry.indices = attributes.getValue("indices");
            entry.sizes = attributes.getValue("sizes");
            entry.attributes = attributes.getValue("attributes");
            entry.styleName = attributes.getValue("styleName");
            entry.count = DiscId.parseIntOrDefault(attributes.getValue("count"), 0);
            // A later entry element replaces an earlier one, so only the last is kept.
            this.layout.entry = entry;
        } else if ("layoutInfo".equals(qName)) {
            this.layout.layoutInfos.add(LayoutHandler.position(new LayoutInfo(), attributes));
        } else if ("item".equals(qName)) {
            this.layout.section.items.add(this.imageSpec(attributes));
        }
    }

    private ImageSpec imageSpec(Attributes attributes) {
        // The cast holds because position returns the object it was given.
        final ImageSpec spec = (ImageSpec) LayoutHandler.position(new ImageSpec(), attributes);
        spec.url = this.resolve(attributes.getValue("url"));
        return spec;
    }

    private static LayoutInfo position(LayoutInfo info, Attributes attributes) {
        info.x = DiscId.parseIntOrDefault(attributes.getValue("x"), 0);
        info.y = DiscId.parseIntOrDefault(attributes.getValue("y"), 0);
        info.z = DiscId.parseIntOrDefault(attributes.getValue("z"), 0);
        return info;
    }

    private String resolve(String url) {
        try {
            // Any text that the URL constructor accepts is kept unchanged. Otherwise, for example,
            // button0.png with basePath /a/b becomes /a/b/button0.png where the separator is /.
            new URL(url);
            return url;
        } catch (MalformedURLException x) {
            return new StringBuffer().append(this.basePath).append(File.separator).append(url).toString();
        }
    }
}
