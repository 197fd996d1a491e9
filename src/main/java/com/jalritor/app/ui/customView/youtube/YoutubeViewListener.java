package com.jalritor.app.ui.customView.youtube;

/**
 * Both callbacks forward to the presenter's card listener and do nothing while no listener is set.
 */
class YoutubeViewListener implements d.d.a.a.a.a.c_2 {
    final YoutubeView view;

    YoutubeViewListener(YoutubeView view) {
        this.view = view;

    }

    @Override
    public void a() {
        if (((YoutubePresenter) view.viewModel).nativeListener != null) {
            ((YoutubePresenter) view.viewModel).nativeListener.onEvent();
        }
    }

    @Override
    public void b() {
        if (((YoutubePresenter) view.viewModel).nativeListener != null) {
            ((YoutubePresenter) view.viewModel).nativeListener.onEvent();
        }
    }
}
