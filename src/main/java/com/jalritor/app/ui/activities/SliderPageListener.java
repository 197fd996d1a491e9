package com.jalritor.app.ui.activities;

import b.t.a.f_2;

class SliderPageListener implements f_2.f_3 {
    final NativeImageSliderActivity activity;

    SliderPageListener(NativeImageSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int state) {

    }

    @Override
    public void a(int dx, float dy, int xy) {

    }

    /**
     * Stores the selected page in the presenter. SliderSharedElementCallback reads it to pick the
     * matching image.
     */
    @Override
    public void b(int offset) {
        activity.presenter.pageIndex = offset;
    }
}
