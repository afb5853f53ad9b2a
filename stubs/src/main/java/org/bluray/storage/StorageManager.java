package org.bluray.storage;

/**
 * Stands in for the player's BD-J class of this name: the data areas are the folders named by the
 * system properties dvb.persistent.root and bluray.bindingunit.root.
 */
public class StorageManager {

    private static final StorageManager instance = new StorageManager();

    public static StorageManager getInstance() {
        return instance;
    }

    public DataAreaInfo getPersistentDataAreaInfo() {
        return new DataAreaInfo(System.getProperty("dvb.persistent.root"));
    }

    public DataAreaInfo getBindingunitDataAreaInfo() {
        return new DataAreaInfo(System.getProperty("bluray.bindingunit.root"));
    }
}
