/*
 * Calls FullStoryPugmarkPresenter passes to its fragment while the matching request flag is set.
 */
package com.jalritor.app.ui.fragments;

public interface FullStoryPugmarkView {

    void onTogglePugmark();

    boolean onBackPressed();
}
