/*
 * Contract the slider presenter calls to select a page or go back.
 */
package com.jalritor.app.ui.activities;

public interface NativeImageSliderView {
    void onPageSelected(int position);

    void onBackPressed();
}
