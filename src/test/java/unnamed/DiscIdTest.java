/*
 * Checks DiscId's certificate id, read from CERTIFICATE/id.bdmv under the disc root, and its hex
 * and UUID formatting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DiscIdTest {

    @Rule
    public TemporaryFolder disc = new TemporaryFolder();

    @Test
    public void certificateIdIsReadOnceFound() throws Exception {
        System.setProperty("bluray.vfs.root", this.disc.getRoot().getPath());
        // With no file the id is eight zeros.
        assertEquals("00000000", DiscId.getCertificateId());
        // Bytes 40 to 43 hold 12 AB 00 0F and give 12ab000f, so the id is those four bytes in
        // lower-case hex.
        final byte[] id = new byte[60];
        id[40] = 0x12;
        id[41] = (byte) 0xAB;
        id[43] = 0x0F;
        final FileOutputStream out = new FileOutputStream(new File(this.disc.newFolder("CERTIFICATE"), "id.bdmv"));
        out.write(id);
        out.close();
        assertEquals("12ab000f", DiscId.getCertificateId());
    }

    @Test
    public void hexAndUuid() {
        // toHex gives two upper-case digits per byte. formatUuid right-aligns the bytes in the 32
        // digits of a UUID, so two bytes fill the last four digits.
        assertEquals("0AFF", DiscId.toHex(new byte[] {0x0A, (byte) 0xFF}));
        assertEquals("00000000-0000-0000-0000-00000000ABCD", DiscId.formatUuid(new byte[] {(byte) 0xAB, (byte) 0xCD}));
    }
}
