/*
 * Stand-in for the Adjust SDK (com.adjust.sdk), which is not served: keeps the configuration and the tracked
 * events in memory and sends nothing anywhere.
 */
package com.adjust.sdk.samsung;

public final class AdjustSamsungReferrer {
    private AdjustSamsungReferrer() {
    }

    /** Reading this id is a plug-in of the real SDK; here there is nothing to read. */
    public static void readSamsungReferrer(android.content.Context context) {
    }
}
