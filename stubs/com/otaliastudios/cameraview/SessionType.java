// Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry here serves.
package com.otaliastudios.cameraview;

/**
 * Whether the camera takes pictures or videos.
 */
public enum SessionType {
    /**
     * CameraView also has PICTURE.
     */
    VIDEO
}
