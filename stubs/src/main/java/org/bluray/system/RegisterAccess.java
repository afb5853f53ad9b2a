package org.bluray.system;

/**
 * Stands in for the player's BD-J class of this name: the player status registers come from the
 * system properties bluray.psr.&lt;n&gt; (decimal or 0x hex), 0 when unset.
 */
public class RegisterAccess {

    private static final RegisterAccess instance = new RegisterAccess();

    public static RegisterAccess getInstance() {
        return instance;
    }

    public int getPSR(int n) {
        return Integer.getInteger("bluray.psr." + n, 0).intValue();
    }
}
