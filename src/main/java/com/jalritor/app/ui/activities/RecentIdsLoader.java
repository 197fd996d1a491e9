/*
 * Supplies the throttled list loader with IDs gathered around the requested page from the search
 * adapter's items, passing 50 and a cutoff five minutes (300000 ms) before the current time.
 */
package com.jalritor.app.ui.activities;

import com.jalritor.app.utils.NewsUtils;
import com.jalritor.app.utils.ThrottledListLoader;

import app.data.UserDataRepository;

import java.util.List;

class RecentIdsLoader extends ThrottledListLoader {
  final SearchResultViewModel owner;

  RecentIdsLoader(SearchResultViewModel owner, UserDataRepository userRepository) {
    super(userRepository);
    this.owner = owner;
  }

  @Override
  public List<String> fetchItems(int page) {
    long since = System.currentTimeMillis() - 300000;
    return NewsUtils.collectNeighbors(owner.adapter.getItems(), page, 50, since);
  }
}
