/*
 * Supplies the throttled list loader with IDs gathered around the requested page from the home
 * feed store's items, passing 50 and a cutoff five minutes (300000 ms) before the current time,
 * the same rule the search-side loader uses.
 */
package com.jalritor.app.ui.activities;

import com.jalritor.app.utils.NewsUtils;
import com.jalritor.app.utils.ThrottledListLoader;

import app.data.UserDataRepository;

import java.util.List;

class RecentItemsLoader extends ThrottledListLoader {
  final PageSelectionHandler owner;
  final HomeFeedPresenter source;

  RecentItemsLoader(PageSelectionHandler owner, UserDataRepository userRepository, HomeFeedPresenter source) {
    super(userRepository);
    this.owner = owner;
    this.source = source;
  }

  @Override
  public List<String> fetchItems(int page) {
    long since = System.currentTimeMillis() - 300000;
    return NewsUtils.collectNeighbors(source.feedStore.getItems(), page, 50, since);
  }
}
