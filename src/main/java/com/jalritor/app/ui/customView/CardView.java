/*
 * Empty marker interface that types the view side of CardViewModel.
 */
package com.jalritor.app.ui.customView;

public interface CardView {
}
