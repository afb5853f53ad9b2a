package unnamed;

import fob.Wdnl;

public final class PsrReader {

    /**
     * Returns 0 when no settings instance exists, so 0 also means unavailable.
     */
    public static int getPsr(int psrId){
        final Wdnl settings = Wdnl.getInstance();
        if (settings != null) {
            return settings.getPSR(psrId);
        } else {
            return 0;
        }
    }
}
