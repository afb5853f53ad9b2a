/*
 * Static helpers report player state: storage level and capability from system properties,
 * persistent and binding-unit space from StorageManager, player status registers 16 to 20 as
 * letters or short strings, and the content certificate ID as hex. Nothing is cached, so each call
 * queries again.
 */
package unnamed;

import com.aacsla.bluray.online.ContentAttribute;

import org.bluray.storage.StorageManager;
import org.bluray.system.RegisterAccess;

public final class DeviceInfo {

    /**
     * These digits are lowercase, so getContentCertHex returns lowercase hex, unlike DiscId.toHex.
     */
    private static char[] HEX_DIGITS = new char[] {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
        'a', 'b', 'c', 'd', 'e', 'f' };

    public static String getLocalStorageLevel() {
        return System.getProperty("bluray.localstorage.level");
    }

    public static long getPersistentTotalSpace() {
        return StorageManager.getInstance().getPersistentDataAreaInfo().getTotalSpace();
    }

    public static long getPersistentFreeSpace() {
        return StorageManager.getInstance().getPersistentDataAreaInfo().getFreeSpace();
    }

    public static long getBindingUnitTotalSpace() {
        return StorageManager.getInstance().getBindingunitDataAreaInfo().getTotalSpace();
    }

    public static String getMcCapability() {
        String caps;
        try {
            // An unset property and a SecurityException both give "not supported".
            caps = System.getProperty("aacs.bluray.mc.capability");
        } catch (SecurityException x){
            caps = null;
        }
        return caps == null ? "not supported" : caps;
    }

    public static String getProfileLetter(){
        final int profileVersion = RegisterAccess.getInstance().getPSR(20);
        // A register 20 value of 1 gives "A", 2 gives "B", and any other value, including 0, gives
        // "C".
        if (profileVersion == 1) {
            return "A";
        } else if (profileVersion == 2) {
            return "B";
        } else {
            return "C";
        }
    }

    public static String getRegionCode() {
        final int code = RegisterAccess.getInstance().getPSR(18);
        // The register value is read as packed character codes; see toByteString.
        return toByteString(code, 3);
    }

    public static String getLanguageCode() {
        final int code = RegisterAccess.getInstance().getPSR(16);
        return toByteString(code, 3);
    }

    public static String getCountryCode() {
        final int code = RegisterAccess.getInstance().getPSR(17);
        return toByteString(code, 3);
    }

    public static String getVersionCode() {
        final int code = RegisterAccess.getInstance().getPSR(19);
        return toByteString(code, 2);
    }

    /**
     * Takes bytes from the low end of code, highest first: with byteCount 3, 0x414243 gives "ABC",
     * and with byteCount 2, 0x4142 gives "AB"; any byteCount above 2 still yields three
     * characters.
     */
    private static String toByteString(int code, int byteCount) {
        StringBuffer codeStr = new StringBuffer(byteCount);
        if (byteCount > 2) {
            codeStr.append((char) ((code >>> 16) & 0xFF));
        }
        codeStr.append((char) ((code >>> 8) & 0xFF));
        codeStr.append((char) (code & 0xFF));
        return codeStr.toString();
    }

    public static String getContentCertHex() {
        try {
            final ContentAttribute contentAttrib = new ContentAttribute();
            final byte[] rawCertId = contentAttrib.getContentCertID();
            // A null ID and any exception both give null.
            if (rawCertId == null) {
                return null;
            }
            final StringBuffer certHex = new StringBuffer((rawCertId.length << 1));
            for (int i = 0, len = rawCertId.length; i < len; i++) {
                // Two digits per byte, high nibble first: a byte 0x3C becomes "3c"; the masks keep
                // negative bytes in range.
                certHex.append(HEX_DIGITS[(rawCertId[i] & 0xF0) >>> 4]);
                certHex.append(HEX_DIGITS[rawCertId[i] & 0x0F]);
            }

            return certHex.toString();
        } catch (Exception x) {
            return null;
        }
    }
}
