/*
 * Reads config.xml from a fixed folder under the bluray.vfs.root property and returns its text, or
 * an empty string when reading throws.
 */
package unnamed;

import java.io.File;

public final class ConfigReader {

    private static final File configDir = new File(new StringBuffer().append(System.getProperty("bluray.vfs.root"))
                .append(File.separator).append("BDMV").append(File.separator)
                .append("JAR").append(File.separator).append("99999").toString());

    public static String readConfig() {
        String result = "";

        try {
            final File configFile = new File(configDir, "config.xml");
            result = Player.readText(configFile);
        } catch (Exception e) {
            // Callers cannot tell a missing or unreadable file from an empty one.
            result = "";
        }

        return result;
    }
}
