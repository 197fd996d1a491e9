package com.jalritor.app.ui.customView.cards;

public interface LoadMoreView extends CardCallbacks {
    void onStateChanged();
}
