/*
 * Turns a Layout into display objects for a card: labels become sprites, the style entry and
 * layout infos become text labels, each button config becomes a three-image button, and a section
 * with two or more items adds a boxed image plus one more sprite. Every image it loads, from a URL
 * or, when the string is not a URL, from a local path, is also kept in images so the owner can
 * release it later. Number-parsing errors propagate out of the constructor.
 */
package unnamed;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.StringTokenizer;

public final class CardBuilder {

    /**
     * Card reads buttons, labels and icons after construction; images grows with every loadImage
     * call.
     */
    public ArrayList icons, buttons, labels, images;
    private Layout config;
    private Style style;
    private Screen screen;

    public CardBuilder(Screen screen, Layout config) {
        this.config = config;
        this.buttons = new ArrayList();
        this.labels = new ArrayList();
        this.icons = new ArrayList();
        this.images = new ArrayList();
        this.screen = screen;
        // Order matters for the lists: config labels come before the section items in labels.
        buildLabels();
        buildStyles();
        buildButtons();
        Section section = this.config.section;
        if (section.items != null) {
            // The section adds anything only when it has at least two items; with one or none,
            // nothing is added.
            if (section.items.size() > 1) {
                Image image = loadImage((section.item(1)).url);
                // box sized to the image, one layer above it
                Element element = new Element(this.screen, (section.item(1)).x, (section.item(1)).y, image.getWidth(null), image.getHeight(null), (section.item(1)).z+1);
                this.labels.add(element);

                // The item 1 sprite is placed inside the box, while item 0 below goes straight on
                // the screen.
                this.labels.add(new Sprite(element, new ImageHandle(image), (section.item(1)).x, (section.item(1)).y, (section.item(1)).z));

                this.labels.add(makeItem(this.screen, section.item(0)));
            }
        }
    }

    private void buildButtons() {
        ArrayList list = config.buttons;
        int count = list.size();
        for (int j = 0; j < count; j++) {
            ButtonInfo info = (ButtonInfo) list.get(j);
            // Specs 0, 1 and 2 supply the three images and their x and y positions in that order;
            // fewer than three specs throws.
            buttons.add(new Button(screen, new ImageHandle[]{
                        new ImageHandle(loadImage(info.specs[0].url)), new ImageHandle(loadImage(info.specs[1].url)), new ImageHandle(loadImage(info.specs[2].url))}, new int[]{
                        info.specs[0].x, info.specs[1].x, info.specs[2].x}, new int[]{
                        info.specs[0].y, info.specs[1].y, info.specs[2].y}, info.action));
        }

    }

    private void buildLabels() {
        ArrayList list = config.labels;
        int count = list.size();
        for (int j = 0; j < count; j++) {
            labels.add(makeItem(screen, (ImageSpec) list.get(j)));
        }

    }

    private void buildStyles() {
        Entry entry;
        // With no entry the style is null, yet a label is still made for each layout info with
        // that null style.
        if ((entry = config.entry) == null) {
            style = null;
        } else {
            ImageHandle handle = new ImageHandle(loadImage(entry.url));
            // A widths list of "10, 20,5" gives {10, 20, 5}; a token that is not a number throws
            // NumberFormatException out of the constructor.
            StringTokenizer tokenizer = new StringTokenizer(entry.indices, ",");
            int widths[] = new int[tokenizer.countTokens()];
            for (int k = 0; tokenizer.hasMoreTokens() && k < widths.length; k++) {
                widths[k] = Integer.parseInt(tokenizer.nextToken().trim());
            }
            int sizes[] = parseIntList(entry.sizes);
            int offsets[] = computeOffsets(widths);
            Tag tags[] = parseTextAttributes(entry.attributes);
            style = new Style(handle, offsets, widths, entry.count, entry.styleName, sizes, tags);
        }
        ArrayList list = config.layoutInfos;
        int count = list.size();
        for (int i = 0; i < count; i++) {
            LayoutInfo info = (LayoutInfo) list.get(i);
            icons.add(new Label(screen, style, "", info.x, info.y, info.z));
        }
    }

    // start position of each entry when laid out one after another
    private static int[] computeOffsets(int widths[]) {
        int offset = 0;
        int offsets[] = new int[widths.length];
        for (int j = 0; j < offsets.length; j++) {
            // With widths {10, 20, 5}, the offsets come out as {0, 10, 30}.
            offsets[j] = offset;
            offset += widths[j];
        }
        return offsets;
    }

    private static int[] parseIntList(String text) {
        StringTokenizer tokenizer = new StringTokenizer(text, ",");
        int values[] = new int[tokenizer.countTokens()];
        for (int i = 0; tokenizer.hasMoreTokens() && i < values.length; i++) {
            values[i] = Integer.parseInt(tokenizer.nextToken().trim());
        }
        return values;
    }

    // tokens come in triples: two characters followed by a number
    private static Tag[] parseTextAttributes(String text) {
        final StringTokenizer tokenizer = new StringTokenizer(text, " ");
        // A token count not divisible by three gives no tags at all, not a partial list.
        if (tokenizer.countTokens() % 3 == 0) {
            Tag tags[] = new Tag[tokenizer.countTokens() / 3];
            char first = ' ';
            char second = ' ';
            int index = 0;
            // i cycles 0, 1, 2: "a b 12 c d 3" gives Tag('a','b',12) and then Tag('c','d',3),
            // keeping only the first character of each letter token.
            for (int i = 0; tokenizer.hasMoreTokens();) {
                if (i == 0) {
                    first = tokenizer.nextToken().charAt(0);
                } else if (i == 1) {
                    second = tokenizer.nextToken().charAt(0);
                } else {
                    int value = Integer.parseInt(tokenizer.nextToken().trim());
                    tags[index++] = new Tag(first, second, value);
                }
                if (++i > 2) {
                    i = 0;
                }
            }

            return tags;
        } else {
            return new Tag[0];
        }
    }

    private Sprite makeItem(Container container, ImageSpec spec) {
        return new Sprite(container, new ImageHandle(loadImage(spec.url)), spec.x, spec.y, spec.z);
    }

    private Image loadImage(String path) {
        Image image = null;
        try {
            // Only a string that fails URL parsing falls through to the file path below; other
            // failures propagate.
            image=ImageLoader.load(new URL(path));
        }
        catch (MalformedURLException e) {    // not a URL: load it as a local file
            final File file = new File(path);
            // A missing file is only reported on stderr; an image is still created from the path.
            if (!file.exists()) {
                System.err.println(new StringBuffer().append("Could not find image ").append(path).toString());
            }
            image=ImageLoader.prepare(Toolkit.getDefaultToolkit().createImage(file.toString()));
        }
        // Every loaded image is recorded so that Card.releaseImages can release it.
        images.add(image);
        return image;

    }
}
