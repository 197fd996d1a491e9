/*
 * Completion observer tied to one language load. On success or failure it clears that language's
 * loaded flag in NewsFeedLoader, then posts a TeamBadge or a MatchOdds event respectively. Both
 * callbacks do nothing if the default language in preferences has since changed.
 */
package app.data;

import app.feed.model.Language;
import app.model.MatchOdds;
import app.model.TeamBadge;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class StateObserver implements CompletableObserver {
  final Language target;

  final NewsFeedLoader owner;

  StateObserver(NewsFeedLoader loader, Language loc) {
    owner = loader;
    target = loc;
  }

  @Override
  public void onComplete() {
    if (!isCurrent()) {
      return;
    }
    owner.setLanguageLoaded(false, target);
    owner.eventBus.post(new TeamBadge());
  }

  @Override
  public void onError(Throwable ex) {
    if (!isCurrent()) {
      return;
    }
    owner.setLanguageLoaded(false, target);
    owner.eventBus.post(new MatchOdds());
  }

  private boolean isCurrent() {
    Language current = owner.preferences.getDefaultLanguage();
    // Identity comparison: an equal but distinct Language object counts as stale.
    return target == current;
  }

  @Override
  public void onSubscribe(Disposable d) {
  }
}
