/*
 * Lets a component read its host's Intent and clear the host's status.
 */
package com.jalritor.app.ui.activities;

import android.content.Intent;

public interface IntentHost {

    Intent getIntent();

    void clearStatus();
}
