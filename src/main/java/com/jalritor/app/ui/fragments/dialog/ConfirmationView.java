/*
 * View contract for the confirmation dialog; the presenter only needs dismiss.
 */
package com.jalritor.app.ui.fragments.dialog;

public interface ConfirmationView {
    void dismiss();

}
