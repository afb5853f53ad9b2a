package unnamed;

import org.bluray.system.RegisterAccess;

public final class PsrReader {

    /**
     * Returns 0 when no register access exists, so 0 also means unavailable.
     */
    public static int getPsr(int psrId){
        final RegisterAccess registers = RegisterAccess.getInstance();
        if (registers != null) {
            return registers.getPSR(psrId);
        } else {
            return 0;
        }
    }
}
