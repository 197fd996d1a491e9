package com.jalritor.app.ui.activities;

import g.b.g.b_2;

/**
 * Filters the district list as the search text changes.
 */
class DistrictSearchObserver extends b_2<CharSequence> {
  final SelectDistrictActivity activity;

  DistrictSearchObserver(SelectDistrictActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(CharSequence query) {
    ((CardsFeedPresenter) activity.viewModel).adapter.filter(query);
  }

  @Override
  public void a(Throwable e) {

  }

  @Override
  public void onComplete() {
  }
}
