/*
 * Ordered ImageSpecs from a layout's item elements, and item(i) returns the i-th.
 */
package unnamed;

import java.util.ArrayList;

public final class Section {
    public ArrayList items = new ArrayList();

    public final ImageSpec item(int i) {
        return (ImageSpec) this.items.get(i);
    }
}
