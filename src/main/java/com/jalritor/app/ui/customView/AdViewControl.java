/*
 * Contract for views that refresh, pause and resume an ad.
 */
package com.jalritor.app.ui.customView;

public interface AdViewControl {

  void refreshAd();

  void pauseAd();

  void resumeAd();

  void setDefaultAdTextViewAutoFit(boolean show);
}
