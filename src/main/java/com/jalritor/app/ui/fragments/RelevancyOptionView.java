/*
 * View a relevancy presenter calls to animate the check mark of a chosen status.
 */
package com.jalritor.app.ui.fragments;

import app.feed.model.StatusLevel;

public interface RelevancyOptionView {
    void showSelectedStatus(StatusLevel statusLevel);
}
