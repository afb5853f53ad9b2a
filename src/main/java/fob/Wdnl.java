package fob;

import org.bluray.system.RegisterAccess;

/**
 * Reads the player status registers.
 */
public class Wdnl {

    private static final Wdnl instance = new Wdnl();

    public static Wdnl getInstance() {
        return instance;
    }

    public int getPSR(int psrId) {
        return RegisterAccess.getInstance().getPSR(psrId);
    }
}
