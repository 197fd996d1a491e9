/*
 * Loading and error display callbacks driven by AddOpinionPresenter.
 */
package com.jalritor.app.ui.activities;

public interface ScreenView {
    void showLoading();

    void hideLoading();

    void showError();
}
