/*
 * View contract giving the option presenter a Context for its adapter and a way to dismiss.
 */
package com.jalritor.app.ui.fragments.dialog;

import android.content.Context;

public interface OptionSelectorView {

    Context getContext();

    void dismiss();

}
