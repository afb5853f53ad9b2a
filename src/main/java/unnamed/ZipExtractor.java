/*
 * Unpacks a zip archive found under a folder built from the binding-unit root, the certificate ID
 * and the current disc ID, writing its entries into that same folder. Progress goes to a listener
 * that defaults to DefaultProgressListener and is never set to null. Each call deletes the archive
 * afterwards, whether or not extraction worked.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.bluray.ti.DiscManager;

public final class ZipExtractor {
    /**
     * Both IDs are read once when the extractor is created, so getExtractDir gives the same folder
     * for its whole lifetime.
     */
    private String certId = DiscId.getCertificateId();
    private String discId = DiscManager.getDiscManager().getCurrentDisc().getId();
    private ProgressListener listener;
    private boolean running;

    public ZipExtractor() {
        setListener(new DefaultProgressListener());
    }

    public final void setListener(ProgressListener listener) {
        // A null listener is ignored so copyStream can always report progress.
        if (listener != null) {
            this.listener = listener;
        }
    }

    public final boolean extract(Resource res) throws IOException {
        final File file = new File(this.getExtractDir(), res.path);

        Log.log(new StringBuffer().append("unzipping file: ")
                .append(file.getAbsolutePath()).toString(), 200);

        ZipFile zipFile = null;

        // extract returns this flag, and both the entry loop and the copy loop stop copying once
        // it is false.
        markRunning();
        try {
            zipFile = new ZipFile(file.getAbsolutePath());

            final Enumeration entries = zipFile.entries();
            final long startMs = System.currentTimeMillis();

            Log.log("extraction started at: " + startMs, 200);

            while (entries.hasMoreElements()) {
                final ZipEntry entry = (ZipEntry)entries.nextElement();

                // Directory entries are skipped; their folders are made by mkdirs for the files
                // inside them.
                if (!entry.isDirectory() && isRunning()) {
                    final String base = this.getExtractDir() + File.separator;
                    final File entryFile = new File(base + entry.getName());

                    // Compares canonical paths, so a name using ".." that resolves outside the
                    // extraction folder is logged and skipped.
                    if (!isWithin(new File(this.getExtractDir()), entryFile)) {
                        Log.log(new StringBuffer().append("skipping entry outside extraction directory: ")
                                .append(entry.getName()).toString(), 200);
                        continue;
                    }

                    entryFile.getParentFile().mkdirs();

                    try {
                        final InputStream in = zipFile.getInputStream(entry);
                        final OutputStream out = new BufferedOutputStream(new FileOutputStream(entryFile));
                        try {
                            this.copyStream(in, out);
                        } finally {
                            in.close();
                            out.close();
                        }
                    } catch (Exception x2) {
                        // A failure on one entry is logged and the remaining entries are still
                        // extracted, so extract can return true even when some entries were not
                        // written.
                        Log.log(x2, false);
                    }
                }
            }

            final long endMs = System.currentTimeMillis();
            Log.log("extraction complete at: " + endMs, 200);
            Log.log("extraction duration: " + (endMs - startMs), 200);
        } finally {
            if (zipFile != null) {
                zipFile.close();
            }
            // The archive is deleted even when opening or reading it throws.
            file.delete();
        }

        return isRunning();
    }

    private void copyStream(InputStream in, OutputStream out) throws IOException {
        int count = 0;
        // Copies in 128 KB chunks (0x20000 bytes), reporting each chunk's byte count before
        // writing it; read returns -1 at the end of the entry.
        byte[] buffer = new byte[0x20000];

        while ((count = in.read(buffer)) >= 0 && isRunning()) {
            listener.progress(count);
            out.write(buffer, 0, count);
        }
    }

    private static boolean isWithin(File dir, File file) throws IOException {
        final String dirPath = dir.getCanonicalPath();
        // The trailing separator keeps a sibling such as /data/b2 from matching the folder
        // /data/b.
        final String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    private String getExtractDir() {
        final StringBuffer path = new StringBuffer();
        path.append(System.getProperty("bluray.bindingunit.root"));
        path.append(File.separator);
        path.append(certId);
        path.append(File.separator);
        path.append(discId);
        return path.toString();
    }

    /**
     * synchronized so that a change to the flag made on another thread is seen by the copy loops.
     */
    private synchronized void markRunning() {
        this.running = true;
    }

    private synchronized boolean isRunning() {
        return this.running;
    }
}
