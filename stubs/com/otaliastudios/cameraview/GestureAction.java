// Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry here serves.
package com.otaliastudios.cameraview;

/**
 * What a gesture does.
 */
public enum GestureAction {
    ZOOM,
    /**
     * CameraView also has NONE, FOCUS, CAPTURE and EXPOSURE_CORRECTION.
     */
    FOCUS_WITH_MARKER
}
