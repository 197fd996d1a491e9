/*
 * Presenter for a two-choice action dialog: each click handler first reports the choice to its
 * ActionListener, then asks the view held as model to dismiss itself.
 */
package com.jalritor.app.ui.fragments.dialog;

import app.ui.base.DialogViewModel;

public class ActionPresenter extends DialogViewModel<ActionView> {

    ActionListener listener;

    public void onPositiveClick() {
        listener.onPositive();
        model.dismiss();
    }

    public void onNegativeClick() {
        listener.onNegative();
        model.dismiss();
    }

    protected ActionPresenter() {
        super(null, null);
    }

    public interface ActionListener {
        void onPositive();

        void onNegative();
    }
}
