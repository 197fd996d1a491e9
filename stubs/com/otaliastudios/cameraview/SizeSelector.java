// Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry here serves.
package com.otaliastudios.cameraview;

/**
 * Picks the picture size among those the camera offers. The stand-in camera takes no pictures.
 */
public interface SizeSelector {
}
