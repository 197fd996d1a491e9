// Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry here serves.
package com.otaliastudios.cameraview;

/**
 * Whether videos record sound.
 */
public enum Audio {
    /**
     * Only ON exists here, unlike CameraView's Audio, which also has OFF.
     */
    ON
}
