/*
 * Checks that DeviceInfo reads its codes from player registers given as bluray.psr.N system
 * properties, maps profile register values to letters, and finds the content certificate under a
 * temporary disc root. System properties set here stay set for the rest of the JVM.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeviceInfoTest {

    @Rule
    public TemporaryFolder disc = new TemporaryFolder();

    @Test
    public void codesComeFromThePlayerRegisters() {
        // Each code comes from a different register: region 18, language 16, country 17, version
        // 19. PsrReader parses the hex text into an int.
        System.setProperty("bluray.psr.18", "0x656E67");
        System.setProperty("bluray.psr.16", "0x667261");
        System.setProperty("bluray.psr.17", "0x646575");
        System.setProperty("bluray.psr.19", "0x7573");
        assertEquals("eng", DeviceInfo.getRegionCode());
        assertEquals("fra", DeviceInfo.getLanguageCode());
        assertEquals("deu", DeviceInfo.getCountryCode());
        assertEquals("us", DeviceInfo.getVersionCode());
        assertEquals(0x656E67, PsrReader.getPsr(18));
    }

    @Test
    public void profileLetterAndCapability() {
        // Register 20 values 1, 2 and 4 give A, B and C.
        System.setProperty("bluray.psr.20", "1");
        assertEquals("A", DeviceInfo.getProfileLetter());
        System.setProperty("bluray.psr.20", "2");
        assertEquals("B", DeviceInfo.getProfileLetter());
        System.setProperty("bluray.psr.20", "4");
        assertEquals("C", DeviceInfo.getProfileLetter());
        assertEquals("not supported", DeviceInfo.getMcCapability());
    }

    @Test
    public void contentCertificateAsHexOrNull() throws Exception {
        // The disc root is the empty temporary folder, so with no certificate file the result is
        // null.
        System.setProperty("bluray.vfs.root", this.disc.getRoot().getPath());
        assertNull(DeviceInfo.getContentCertHex());
        // A 20-byte file whose bytes 14 to 19 are AB 00 00 00 00 0F gives ab000000000f. The hex
        // therefore covers bytes 14 onward, in lower case.
        final byte[] cert = new byte[20];
        cert[14] = (byte) 0xAB;
        cert[19] = 0x0F;
        final FileOutputStream out = new FileOutputStream(new File(this.disc.newFolder("AACS"), "Content000.cer"));
        out.write(cert);
        out.close();
        assertEquals("ab000000000f", DeviceInfo.getContentCertHex());
    }
}
