// Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry here serves.
package com.otaliastudios.cameraview;

/**
 * Which camera is used.
 */
public enum Facing {
    BACK,
    FRONT
}
