package com.jalritor.app.ui.fragments.dialog;

/**
 * Generic action side view.
 */
public interface ActionView {
    /**
     * Called by ActionPresenter after either listener callback has run.
     */
    void dismiss();
}
