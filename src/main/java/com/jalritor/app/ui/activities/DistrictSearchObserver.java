/*
 * Passes each search query it observes to the filter on the activity's view-model adapter, and the
 * cast requires that view model to be a CardsFeedPresenter.
 */
package com.jalritor.app.ui.activities;

import io.reactivex.observers.DisposableObserver;

class DistrictSearchObserver extends DisposableObserver<CharSequence> {
  final SelectDistrictActivity activity;

  DistrictSearchObserver(SelectDistrictActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(CharSequence query) {
    ((CardsFeedPresenter) activity.viewModel).adapter.filter(query);
  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onComplete() {
  }
}
