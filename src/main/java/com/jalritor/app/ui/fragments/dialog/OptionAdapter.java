/*
 * List adapter for the option selector that, when an option is picked, passes the option and its
 * position to the owning presenter's listener and then dismisses the presenter's view.
 */
package com.jalritor.app.ui.fragments.dialog;

import android.content.Context;

import app.district.list.OptionValueAdapter;

class OptionAdapter extends OptionValueAdapter {

    final OptionSelectorPresenter owner;

    /**
     * initialData is the text the presenter's input view shows when createAdapter runs.
     */
    OptionAdapter(OptionSelectorPresenter owner, Context context, String initialData) {
        super(context, initialData);
        this.owner = owner;
    }

    @Override
    public void onValueSelected(String option, int position) {
        owner.listener.onOptionSelected(option, position);
        owner.model.dismiss();
    }
}
