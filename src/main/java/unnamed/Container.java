package unnamed;

/**
 * Holds sprites and draws them.
 */
public interface Container {

    void add(Sprite sprite);
}
