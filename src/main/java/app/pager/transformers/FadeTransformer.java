package app.pager.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalritor.app.utils.Easing;

/**
 * Transformer for viewPager used to fade the card views when sliding
 */
public class FadeTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {

        if (position < -1f) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0f);
        } else if (position <= 0f) { // [-1,0]
            // Both sides use the same curve on the distance from center. The page is opaque at 0
            // and fades as it moves toward ±1.
            view.setAlpha(1 - (float) Easing.easeOutCubic(Math.abs(position)));
        } else if (position <= 1f) { // (0,1]
            view.setAlpha(1 - (float) Easing.easeOutCubic(Math.abs(position)));
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0f);
        }
    }

}
