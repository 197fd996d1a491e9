// Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry here serves.
package com.otaliastudios.cameraview;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * What the camera supports. The stand-in camera has a torch.
 */
public class CameraOptions {

    private final Set<Flash> supportedFlash = Collections.unmodifiableSet(EnumSet.allOf(Flash.class));

    CameraOptions() {
    }

    public Set<Flash> getSupportedFlash() {
        // Fixed set of every Flash constant; CameraView reports only the modes the device's camera
        // supports.
        return supportedFlash;
    }
}
