package unnamed;

/**
 * specs holds the normal, focused and pressed images.
 */
public final class ButtonInfo {
    public ImageSpec[] specs = new ImageSpec[3];
    public String action;
}
