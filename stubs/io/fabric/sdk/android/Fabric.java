// Stand-in for Fabric (io.fabric.sdk.android), which no registry here serves.
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Starts the Fabric kits; here they need no starting.
 */
public class Fabric {

    private static final Fabric INSTANCE = new Fabric();

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        // Ignores context and kits and starts nothing; Fabric's with initializes each kit it is
        // given.
        return INSTANCE;
    }
}
