/*
 * Callback the header topics presenter uses to show or hide the header strip.
 */
package com.jalritor.app.ui.customView.headerTopics;

public interface HeaderTopicsMvpView {

	void setLoadingVisible(boolean isLoading);
}
