/*
 * Sets a TopicPresenter's package-private utils field to the given ImageUrlBuilder.
 */
package com.jalritor.app.ui.customView.trendingTopic;

import com.jalritor.app.utils.ImageUrlBuilder;

public final class TopicPresenterInjector {
  public static void injectUtils(TopicPresenter instance, ImageUrlBuilder utils) {
    instance.utils = utils;
  }
}
