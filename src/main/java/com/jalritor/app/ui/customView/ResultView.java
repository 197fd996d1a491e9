/*
 * ResultPresenter hides loading after every state update and shows it when a vote finds no
 * network.
 */
package com.jalritor.app.ui.customView;

public interface ResultView {
    void hideLoading();
    void showLoading();
}
