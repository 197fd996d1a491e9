// Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry here serves.
package com.otaliastudios.cameraview;

/**
 * The flash mode.
 */
public enum Flash {
    OFF,
    /**
     * CameraView also has ON and AUTO.
     */
    TORCH
}
