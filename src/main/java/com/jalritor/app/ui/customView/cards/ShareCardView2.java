/*
 * Methods ShareCardPresenter calls on its card while attaching, retrying and sharing.
 */
package com.jalritor.app.ui.customView.cards;

public interface ShareCardView2 extends CardCallbacks {
  void showProgressMessage(CharSequence hint, CharSequence message);
  void hideLoading();
  void getContext2();

  void getModel();
}
