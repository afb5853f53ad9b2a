package unnamed;

/**
 * Hears how the binding-unit loading goes.
 */
public interface ProgressListener {

    void progress(int bytes);

    void complete();

    void fail();

    void error(Exception x);
}
