package com.aacsla.bluray.online;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Stands in for the player's AACS class of this name.
 */
public class ContentAttribute {

    /**
     * The 6 bytes at offset 14 of AACS/Content000.cer on the disc, or null when they can't be read.
     */
    public byte[] getContentCertID() {
        try {
            final RandomAccessFile certFile = new RandomAccessFile(System.getProperty("bluray.vfs.root")
                    + File.separator + "AACS" + File.separator + "Content000.cer", "r");
            final byte[] certId = new byte[6];
            try {
                certFile.seek(14L);
                certFile.readFully(certId);
            } finally {
                certFile.close();
            }
            return certId;
        } catch (Exception x) {
            return null;
        }
    }
}
