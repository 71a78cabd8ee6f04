/*
 * Stand-in for the Adjust SDK (com.adjust.sdk), which is not served: keeps the configuration and the tracked
 * events in memory and sends nothing anywhere.
 */
package com.adjust.sdk.oaid;

public final class AdjustOaid {
    private AdjustOaid() {
    }

    /** Reading this id is a plug-in of the real SDK; here there is nothing to read. */
    public static void readOaid(android.content.Context context) {
    }
}
