package com.jalritor.app.ui.customView;

/**
 * Marker interface with no methods, used as CloseablePresenter's contract type.
 */
public interface CloseableContract {
}
