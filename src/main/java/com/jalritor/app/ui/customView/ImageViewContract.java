/*
 * Empty marker type that ImageViewModel takes as its contract parameter.
 */
package com.jalritor.app.ui.customView;

public interface ImageViewContract {
}
