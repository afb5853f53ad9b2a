package fob;

import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

/**
 * A java.io.RandomAccessFile under the name the application imports.
 */
public class NlTWrP extends RandomAccessFile {

    public NlTWrP(String name, String mode) throws FileNotFoundException {
        super(name, mode);
    }
}
