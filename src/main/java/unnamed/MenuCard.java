/*
 * A Card that names menu.xml as its layout file and logs the focused index when a button is
 * activated. Its build step does nothing.
 */
package unnamed;

/**
 * The disc menu. Its layout file is menu.xml.
 */
public final class MenuCard extends Card {

    public MenuCard(Screen screen, Player host, Layout layout) {
        super(screen, host, layout);
    }

    public final void build() {
    }

    protected final String getLayoutFileName() {
        return "menu.xml";
    }

    public final void onActivate() {
        Player.log(new StringBuffer().append("activated button ").append(this.getFocusIndex()).toString());
    }
}
