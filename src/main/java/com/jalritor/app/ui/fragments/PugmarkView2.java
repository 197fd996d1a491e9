/*
 * Calls a pugmark view model makes to show or hide the intro overlay.
 */
package com.jalritor.app.ui.fragments;

public interface PugmarkView2 {
    void hideIntro();

    void showIntro();
}
