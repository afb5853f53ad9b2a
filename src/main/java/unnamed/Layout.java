package unnamed;

import java.util.ArrayList;

/**
 * A card's layout: labels holds ImageSpecs, buttons ButtonInfos and layoutInfos LayoutInfos. entry
 * is null when the layout has none.
 */
public final class Layout {
    public ArrayList labels = new ArrayList();
    public ArrayList buttons = new ArrayList();
    public ArrayList layoutInfos = new ArrayList();
    public Entry entry;
    public Section section = new Section();
}
