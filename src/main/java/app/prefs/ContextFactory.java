package app.prefs;

import android.content.Context;

import e.a.b_2;

import h.a.a_2;

/**
 * Each get() builds a new AppPreferences. Nothing is cached here.
 */
public final class ContextFactory implements b_2<AppPreferences> {
  private final a_2<Context> contextProvider;

  public ContextFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return newInstance(contextProvider);
  }

  public static ContextFactory create(a_2<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static AppPreferences newInstance(a_2<Context> contextProvider) {
    // The context is fetched from the provider at build time, not when the factory is created.
    return new AppPreferences(contextProvider.get());
  }
}
