/*
 * Checks a file against its expected SHA-1 key. It streams the file in 0x20000-byte (128 KiB)
 * reads, reports each read's byte count to the listener before hashing it, and compares the hex
 * digest with the key. setListener must be called before validate.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Validator {
    private ProgressListener listener;

    public final void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * True when the SHA-1 of the file, in hex, equals key, case ignored. A missing file throws.
     */
    public final boolean validate(String key, File file) throws IOException {
        final MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException x) {
            // Wrapped so that callers handle only IOException.
            throw new IOException(x.toString());
        }
        final InputStream in = new FileInputStream(file);
        try {
            final byte[] buffer = new byte[0x20000];
            int count;
            // read returns -1 at end of file; a read of 0 bytes is still reported and hashed as
            // empty.
            while ((count = in.read(buffer)) >= 0) {
                this.listener.progress(count);
                digest.update(buffer, 0, count);
            }
        } finally {
            in.close();
        }
        // Case is ignored, so a lower-case key matches DiscId.toHex's output, which is upper case
        // as DiscIdTest shows.
        return DiscId.toHex(digest.digest()).equalsIgnoreCase(key);
    }
}
