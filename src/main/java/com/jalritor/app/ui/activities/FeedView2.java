/*
 * Feed screen callbacks for scrolling and for empty, content, progress and retry states.
 */
package com.jalritor.app.ui.activities;

public interface FeedView2 {
    void scrollToItem(int pos);

    void showEmpty();

    void showContent();

    void showProgress();

    void showRetry();
}
