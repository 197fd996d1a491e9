/*
 * Empty marker interface that types the view side of BottomBarViewModel.
 */
package com.jalritor.app.ui.customView;

public interface BottomBarContract {
}
