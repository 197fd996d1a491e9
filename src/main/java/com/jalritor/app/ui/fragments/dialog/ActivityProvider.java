/*
 * Declares one accessor through which an implementer supplies an Android Activity.
 */
package com.jalritor.app.ui.fragments.dialog;

import android.app.Activity;

public interface ActivityProvider {
    Activity getActivity();
}
