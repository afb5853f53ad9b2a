/*
 * Reads a whole file into a StringWriter one character at a time with the platform default
 * encoding, printing any IOException and returning whatever text was read before it. The
 * constructor only records a File for a path.
 */
package unnamed;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringWriter;

public final class FileReaderUtil {
    public File file;

    public FileReaderUtil(String path) {
        file = new File(path);
    }

    public static StringWriter readFile(File file) {
        StringWriter output = new StringWriter();

        try {
            // A missing file throws here, so the result is an empty writer.
            final FileReader fileReader = new FileReader(file);
            try {
                int c = fileReader.read();

                while (c != -1) {
                    output.write(c);
                    c = fileReader.read();
                }
            } finally {
                // The reader is closed even when a read fails partway.
                fileReader.close();
            }
            output.close();
        }
        catch (IOException e) 
        {
            System.out.println(new StringBuffer().append("Exception thrown: ")
                    .append(e.getClass())
                    .append(" ")
                    .append(e.getMessage()).toString());

        }

        return output;
    }
}
