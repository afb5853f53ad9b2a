import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

/**
 * Stands in for the player: creates the Xlet class named by args[0], initialises and starts it, and
 * destroys it when the JVM exits. The disc and storage folders and the registers come as -D
 * options.
 */
public final class XletHost {

    public static void main(String[] args) throws Exception {
        final Xlet xlet = (Xlet) Class.forName(args[0]).newInstance();
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                xlet.destroyXlet(true);
            }
        });
        xlet.initXlet(new XletContext() {
        });
        xlet.startXlet();
    }
}
