/*
 * Console logging: either a message prefixed by its level, for example [200] complete, or an
 * exception, with its stack trace when trace is true.
 */
package unnamed;

public final class Log {

    public static void log(String message, int level) {
        System.out.println(new StringBuffer().append('[').append(level).append("] ").append(message).toString());
    }

    public static void log(Exception x, boolean trace) {
        System.out.println(x);
        if (trace) {
            x.printStackTrace();
        }
    }
}
