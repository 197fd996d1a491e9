/*
 * Supplies the image preloader with feed items from the search adapter, returning null for any
 * index outside the adapter's current count.
 */
package com.jalritor.app.ui.activities;

import com.jalritor.app.utils.ImagePreloader;

import app.feed.model.item.FeedItem;

class BoundedItemProvider extends ImagePreloader {
  final SearchResultViewModel owner;

  BoundedItemProvider(SearchResultViewModel owner) {
    this.owner = owner;
  }

  @Override
  protected FeedItem getItem(int index) {
    int count = owner.adapter.getCount();
    if (index < 0 || index >= count) return null;
    return owner.adapter.getItem(index);
  }
}
