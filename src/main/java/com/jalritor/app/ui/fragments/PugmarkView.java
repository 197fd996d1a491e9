/*
 * Fragment callbacks the pugmark presenter uses for hit testing and closing.
 */
package com.jalritor.app.ui.fragments;

public interface PugmarkView {
    void notifyHomeActivity();

    boolean isInsideHighlight(float ev_x, float ev_y);

    void dismiss();
}
