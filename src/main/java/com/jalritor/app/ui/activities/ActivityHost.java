/*
 * Lets a presenter reach its activity and launching intent, and display a URL.
 */
package com.jalritor.app.ui.activities;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {
    Activity getActivity();

    Intent getIntent();

    void showUrl(String url);
}
