/*
 * Contract for a card list screen: show a language's feed, district cards, or a loading state.
 */
package com.jalritor.app.ui.customView.cards;

import app.feed.model.Language;
import app.model.district.District;

import java.util.List;

public interface CardListView extends CardCallbacks {
  void showFeed(Language language);
  void getDisposables();
  void showCards(List<District> list);
  void showLoading();
}
