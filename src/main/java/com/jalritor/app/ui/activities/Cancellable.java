/*
 * Single-method contract; CardsFeedPresenter.dismiss calls cancel on its model.
 */
package com.jalritor.app.ui.activities;

public interface Cancellable {
    void cancel();
}
