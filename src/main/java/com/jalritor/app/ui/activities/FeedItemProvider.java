/*
 * Supplies the image preloader with feed items by passing each index straight to the home feed
 * presenter, with no bounds check at this level.
 */
package com.jalritor.app.ui.activities;

import com.jalritor.app.utils.ImagePreloader;

import app.feed.model.item.FeedItem;

class FeedItemProvider extends ImagePreloader {
  final PageSelectionHandler host;
  final HomeFeedPresenter source;

  FeedItemProvider(PageSelectionHandler host, HomeFeedPresenter source) {
    this.host = host;
    this.source = source;
  }

  @Override
  protected FeedItem getItem(int index) {
    return source.getItem(index);
  }
}
