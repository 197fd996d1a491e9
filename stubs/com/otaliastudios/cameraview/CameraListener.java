// Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry here serves.
package com.otaliastudios.cameraview;

import java.io.File;

/**
 * The camera's callbacks, called on the main thread.
 */
public abstract class CameraListener {

    /**
     * A video capture ended and its file is written.
     */
    public void onVideoTaken(File video) {
    }
}
