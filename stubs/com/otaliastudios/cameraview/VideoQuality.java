// Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry here serves.
package com.otaliastudios.cameraview;

/**
 * The largest size of recorded videos.
 */
public enum VideoQuality {
    MAX_480P,
    /**
     * CameraView also has other caps, such as MAX_1080P, LOWEST and HIGHEST.
     */
    MAX_720P
}
