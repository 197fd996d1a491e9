/*
 * Holds an optional dismiss listener and calls it from dismiss(); with no listener dismiss() does
 * nothing, and the base receives a null model and context.
 */
package com.jalritor.app.ui.customView;

import app.ui.base.FrameViewModel;

public class CallbackPresenter extends FrameViewModel<Object> {

    private OptionItemPresenter.OnDismissListener listener;

    protected CallbackPresenter() {
        super(null, null);
    }

    public CallbackPresenter(OptionItemPresenter.OnDismissListener listener) {
        this();
        this.listener = listener;
    }

    public void dismiss() {
        if (listener != null) listener.onDismiss();
    }
}
