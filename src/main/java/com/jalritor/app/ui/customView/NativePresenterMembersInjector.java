/*
 * Assigns NativePresenter's package-private dataSource field directly, so both classes must share
 * this package.
 */
package com.jalritor.app.ui.customView;

import app.data.SectionRepository;

import dagger.MembersInjector;

public final class NativePresenterMembersInjector {
  public static void injectDataSource(NativePresenter instance, SectionRepository dataSource) {
    instance.dataSource = dataSource;
  }
}
