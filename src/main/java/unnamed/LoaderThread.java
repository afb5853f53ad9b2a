/*
 * Runs on its own thread to check and unpack the resources listed in the owner Player's config.
 * For each resource it records the primary and secondary file, asks the config's validator to
 * accept it, and unzips compressed ones through ZipExtractor. The owner, as ProgressListener, gets
 * progress from both and is told fail, complete or error at the end.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

final class LoaderThread extends Thread {
    private final Player owner;

    LoaderThread(Player owner) {
        this.owner = owner;
    }

    public final void run() {
        final Config config = owner.config;
        // Validation uses files under this root, while ZipExtractor resolves res.path against its
        // own folder, built from the certificate and disc IDs.
        final String root = new StringBuffer().append(System.getProperty("bluray.bindingunit.root"))
                .append(File.separator)
                .append(config.bindingUnit)
                .append(File.separator)
                .append(config.discPath).toString();
        final ProgressListener listener = owner;
        final ArrayList resources = config.resources;

        config.validator.setListener(listener);

        final ZipExtractor unzipper = new ZipExtractor();
        unzipper.setListener(listener);

        try {
            final int resourceCount = resources.size();
            // All resources are logged before any work, so the log shows the full list even when
            // an early one fails.
            for (int i = 0; i < resourceCount; i++) {
                final Resource res = (Resource)resources.get(i);
                Player.log(new StringBuffer().append("resource[").append(i).append("] = ").append(res.path).append(" ").append(res.primary).append(" ").append(res.secondary).toString());
            }
            for (int i = 0; i < resourceCount; i++) {
                final Resource res = (Resource)resources.get(i);
                final File file = new File(root, res.path);
                // Set before validation, and a later resource with the same flag replaces an
                // earlier one.
                if (res.primary) {
                    config.mainFile = file;
                }
                if (res.secondary) {
                    config.secondaryFile = file;
                }

                // The first failed check or extraction stops the loop, leaves later resources
                // untouched, and skips complete.
                if (!config.validator.validate(res.key, file)) {
                    listener.fail();
                    return;
                }

                if (res.compressed) {
                    if (!unzipper.extract(res)) {
                        listener.fail();
                        return;
                    }
                }
            }
            listener.complete();
        } catch (Exception x) {
            // Exceptions from validation or extraction, such as an unreadable archive, go to error
            // instead of fail.
            listener.error(x);
        }
    }
}
