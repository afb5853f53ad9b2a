/*
 * Static helpers: a lenient int parser that logs its fallback, hex formatting of byte arrays, a
 * GUID-style formatter, and a reader that takes four bytes from a file under the disc root and
 * caches their hex form.
 */
package unnamed;

import java.io.File;
import java.io.RandomAccessFile;

public final class DiscId {

    private static String cachedId;

    /**
     * Any parse failure, including null or non-numeric text, returns defaultVal and logs a
     * message.
     */
    public static int parseIntOrDefault(String intStr, int defaultVal) {
        int result;
        try {
            result = Integer.parseInt(intStr);
        } catch (Exception x) {
            result = defaultVal;
            Log.log(new StringBuffer().append("Exception parsing ").append(intStr)
                .append(" as int. Returning default value, ").append(defaultVal).toString(),
                200);
        }
        return result;
    }

    public static String formatUuid(byte[] uuidBytes) {
        String uuid = toHex(uuidBytes);
        // Shorter hex is padded with leading zeros to 32 characters, so 15 bytes give 30 digits
        // and two zeros in front; longer hex is not trimmed, and only its first 32 characters are
        // used below.
        if (uuid.length() < 32) {
            char[] paddedCharArray = new char[32];
            final int padCharCount = (32 - uuid.length());

            for (int i = 0; i < 32; ++i) {
                paddedCharArray[i] = (i < padCharCount) ? '0' : uuid.charAt(i - padCharCount);
            }
            uuid = new String(paddedCharArray);
        }

        final StringBuffer guidStr = new StringBuffer();
        // Groups of 8, 4, 4, 4 and 12 characters are joined by hyphens.
        guidStr.append(uuid.substring(0, 8));
        guidStr.append("-");
        guidStr.append(uuid.substring(8, 12));
        guidStr.append("-");
        guidStr.append(uuid.substring(12, 16));
        guidStr.append("-");
        guidStr.append(uuid.substring(16, 20));
        guidStr.append("-");
        guidStr.append(uuid.substring(20, 32));

        return guidStr.toString();
    }

    public static String getCertificateId() {
        // Only a successful read is cached, so after a failure each call tries the file again.
        if (cachedId != null) {
            return cachedId;
        }

        try {
            final StringBuffer path = new StringBuffer();
            path.append(System.getProperty("bluray.vfs.root"));
            path.append(File.separator);
            path.append("CERTIFICATE");
            path.append(File.separator);
            path.append("id.bdmv");

            final RandomAccessFile idFile = new RandomAccessFile(path.toString(), "r");
            final byte[] rawId = new byte[4];

            try {
                // Reads 4 bytes at offset 40; the file is closed even if seek or read throws.
                idFile.seek(40L);
                idFile.read(rawId);
            } finally {
                idFile.close();
            }

            cachedId = DiscId.toHex(rawId).toLowerCase();

            return cachedId;
        } catch (Exception x){
        }

        // Fallback when the file is missing or unreadable; the cache stays unset.
        return "00000000";
    }

    public static String toHex(byte [] bytes) {
        final StringBuffer hexStr = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Bytes below 0x10 get a leading zero so each byte is exactly two uppercase digits:
            // 0x0A becomes "0A".
            if ((bytes[i] & 0xFF) < 0x10) {
                hexStr.append('0');
            }
            hexStr.append(Integer.toHexString(bytes[i] & 0xFF).toUpperCase());
        }
        return hexStr.toString();
    }
}
