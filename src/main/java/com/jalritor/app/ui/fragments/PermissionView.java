/*
 * Actions the permission presenter triggers on its dialog fragment.
 */
package com.jalritor.app.ui.fragments;

public interface PermissionView {
    void dismissView();

    void confirm();

    void cancel();
}
