/*
 * Dagger factory for the RxJava2CallAdapterFactory binding. get() runs through provideInstance to
 * provideValidated, which null-checks whatever NetworkModule.provideRxAdapterFactory returns.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds no state, so one shared INSTANCE serves every caller. Each get() still calls
 * NetworkModule.provideRxAdapterFactory again.
 */
public final class ProvideCallAdapterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {
  private static final ProvideCallAdapterFactoryFactory INSTANCE = new ProvideCallAdapterFactoryFactory();

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance();
  }

  public static RxJava2CallAdapterFactory provideInstance() {
    return provideValidated();
  }

  public static RxJava2CallAdapterFactory provideValidated() {
    return Preconditions.checkNotNull(NetworkModule.provideRxAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No new factory is allocated per call, so callers share INSTANCE. The value each get() yields
   * comes from provideRxAdapterFactory, not from this object.
   */
  public static ProvideCallAdapterFactoryFactory create() {
    return INSTANCE;
  }
}
