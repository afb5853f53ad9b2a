package unnamed;

public final class Timer {

    /**
     * An interrupt ends the pause early.
     */
    public static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException x) {
        }
    }
}
