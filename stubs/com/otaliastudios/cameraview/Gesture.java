// Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry here serves.
package com.otaliastudios.cameraview;

/**
 * A touch gesture on the camera view.
 */
public enum Gesture {
    PINCH,
    /**
     * CameraView also has LONG_TAP, SCROLL_HORIZONTAL and SCROLL_VERTICAL.
     */
    TAP
}
