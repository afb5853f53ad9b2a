/*
 * Passes each loading event to Log: progress and outcome lines at level 200, and errors with their
 * stack trace.
 */
package unnamed;

public final class DefaultProgressListener implements ProgressListener {

    public final void progress(int bytes) {
        Log.log(new StringBuffer().append("progress: ").append(bytes).toString(), 200);
    }

    public final void complete() {
        Log.log("complete", 200);
    }

    public final void fail() {
        Log.log("fail", 200);
    }

    public final void error(Exception x) {
        Log.log(x, true);
    }
}
