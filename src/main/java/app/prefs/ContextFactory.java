/*
 * Supplies AppPreferences to dependency injection: the factory keeps a Context provider, and each
 * get() call builds a new AppPreferences from whatever context that provider returns at that
 * moment.
 */
package app.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory<AppPreferences> {
  private final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return newInstance(contextProvider);
  }

  public static ContextFactory create(Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static AppPreferences newInstance(Provider<Context> contextProvider) {
    return new AppPreferences(contextProvider.get());
  }
}
