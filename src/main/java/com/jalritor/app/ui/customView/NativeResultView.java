/*
 * Screen states set during a section load: loading, error, or the fetched publication with its
 * language.
 */
package com.jalritor.app.ui.customView;

import app.feed.model.Language;
import app.model.widget.Publication;

/**
 * View for the result
 */
public interface NativeResultView {

    void showResult(Publication response, Language content);

    void showLoading();

    void showError();
}
