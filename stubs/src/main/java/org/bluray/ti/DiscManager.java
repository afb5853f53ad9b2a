package org.bluray.ti;

/**
 * Stands in for the player's BD-J class of this name: the current disc is the one under the
 * system property bluray.vfs.root.
 */
public class DiscManager {

    private static final DiscManager instance = new DiscManager();

    public static DiscManager getDiscManager() {
        return instance;
    }

    public Disc getCurrentDisc() {
        return new Disc();
    }
}
