package unnamed;

/**
 * One file of the binding unit, as config.xml lists it. key is the SHA-1 of the file in hex.
 */
public final class Resource {
    public String path, key;
    public boolean primary, secondary, compressed;
}
