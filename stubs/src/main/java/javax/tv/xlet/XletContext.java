package javax.tv.xlet;

/**
 * Stands in for the player's JavaTV interface of this name.
 */
public interface XletContext {
}
