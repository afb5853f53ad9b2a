package javax.tv.xlet;

/**
 * Stands in for the player's JavaTV interface of this name.
 */
public interface Xlet {

    void initXlet(XletContext context);

    void startXlet();

    void pauseXlet();

    void destroyXlet(boolean unconditional);
}
