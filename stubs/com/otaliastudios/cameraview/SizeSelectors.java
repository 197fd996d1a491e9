// Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry here serves.
package com.otaliastudios.cameraview;

/**
 * The stock size selectors.
 */
public class SizeSelectors {

    private SizeSelectors() {
    }

    /**
     * Picks the biggest size.
     */
    public static SizeSelector biggest() {
        // Has no select method, which CameraView's selectors use to choose among the offered
        // sizes, so nothing is picked here.
        return new SizeSelector() {
        };
    }
}
