package org.bluray.storage;

import java.io.File;

/**
 * Stands in for the player's BD-J class of this name: the space of the file system that holds a
 * folder.
 */
public class DataAreaInfo {

    private final File root;

    DataAreaInfo(String path) {
        this.root = new File(path);
    }

    public long getTotalSpace() {
        return this.root.getTotalSpace();
    }

    public long getFreeSpace() {
        return this.root.getFreeSpace();
    }
}
