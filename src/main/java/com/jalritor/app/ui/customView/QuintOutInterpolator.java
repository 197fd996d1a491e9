/*
 * Ease-out curve (x−1)^5+1, which moves fast at first and slows toward the end.
 */
package com.jalritor.app.ui.customView;

import android.view.animation.Interpolator;

final class QuintOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        // For input 0.5, shifted is −0.5, its fifth power is −0.03125, and the result is 0.96875.
        float shifted = input - 1.0F;
        return shifted * shifted * shifted * shifted * shifted + 1.0F;
    }
}
