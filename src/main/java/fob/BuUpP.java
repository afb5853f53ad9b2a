package fob;

import java.io.File;

/**
 * A java.io.File under the name the application imports.
 */
public class BuUpP extends File {

    public BuUpP(String path) {
        super(path);
    }

    public BuUpP(String parent, String child) {
        super(parent, child);
    }

    public BuUpP(File parent, String child) {
        super(parent, child);
    }
}
