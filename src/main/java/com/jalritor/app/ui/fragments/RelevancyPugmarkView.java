/*
 * Gives the relevancy presenter the hosting activity.
 */
package com.jalritor.app.ui.fragments;

import android.app.Activity;

public interface RelevancyPugmarkView {
    Activity getActivity();
}
