package unnamed;

/**
 * Shows handles[state] at (xs[state], ys[state]), at z 0. State 0 is normal, 1 focused and 2
 * pressed.
 */
public final class Button extends Sprite {
    private final ImageHandle[] handles;
    private final int[] xs, ys;
    public final String action;

    public Button(Screen screen, ImageHandle[] handles, int[] xs, int[] ys, String action) {
        super(screen, handles[0], xs[0], ys[0], 0);
        this.handles = handles;
        this.xs = xs;
        this.ys = ys;
        this.action = action;
    }

    public final void setState(int state) {
        this.handle = this.handles[state];
        this.x = this.xs[state];
        this.y = this.ys[state];
    }
}
