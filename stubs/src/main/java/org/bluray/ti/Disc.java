package org.bluray.ti;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Stands in for the player's BD-J class of this name.
 */
public class Disc {

    /**
     * The 16 bytes at offset 44 of CERTIFICATE/id.bdmv as 32 lowercase hex digits, or null when
     * the file can't be read.
     */
    public String getId() {
        try {
            final RandomAccessFile idFile = new RandomAccessFile(System.getProperty("bluray.vfs.root")
                    + File.separator + "CERTIFICATE" + File.separator + "id.bdmv", "r");
            final byte[] rawId = new byte[16];
            try {
                idFile.seek(44L);
                idFile.readFully(rawId);
            } finally {
                idFile.close();
            }
            final StringBuffer id = new StringBuffer();
            for (int i = 0; i < rawId.length; i++) {
                id.append(Integer.toHexString((rawId[i] & 0xFF) | 0x100).substring(1));
            }
            return id.toString();
        } catch (Exception x) {
            return null;
        }
    }
}
