/*
 * Runs LoaderThread on a Player whose callbacks only record which one fired. Config text is parsed
 * straight into the player's config field, so initXlet is not needed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

public class LoaderThreadTest {

    /**
     * Each callback appends its name, so a single word means exactly one callback fired.
     */
    private final StringBuffer heard = new StringBuffer();

    private final Player player = new Player() {
        public void complete() {
            heard.append("complete");
        }

        public void fail() {
            heard.append("fail");
        }

        public void error(Exception x) {
            heard.append("error");
        }
    };

    private void load(String resources) throws Exception {
        LayoutParser.parse("<config bindingUnit=\"bu\" discPath=\"dp\">" + resources + "</config>", this.player.config);
        // run is called directly rather than start, so the outcome is known when load returns.
        new LoaderThread(this.player).run();
    }

    @Test
    public void wrongKeyFailsBeforeLaterResources() throws Exception {
        // Resources are looked up under the binding-unit root, then bindingUnit, then discPath,
        // matching the bu and dp attributes that load writes.
        final File unit = new File(System.getProperty("bluray.bindingunit.root"), "bu/dp");
        unit.mkdirs();
        final FileWriter out = new FileWriter(new File(unit, "a.bin"));
        out.write("data");
        out.close();
        // a.bin exists, but key 00 cannot match its SHA-1, so loading fails there. The later
        // primary resource, whose file is missing, is never reached: only fail is heard and
        // mainFile stays null.
        load("<resource path=\"a.bin\" key=\"00\"/><resource path=\"missing.bin\" key=\"00\" primary=\"true\"/>");
        assertEquals("fail", this.heard.toString());
        assertNull(this.player.config.mainFile);
    }

    @Test
    public void missingFileIsAnError() throws Exception {
        // A file that does not exist is reported through error, not fail.
        load("<resource path=\"missing.bin\" key=\"00\"/>");
        assertEquals("error", this.heard.toString());
    }
}
