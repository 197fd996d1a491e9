package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import n.a.a.h_2;

/**
 * Holds no state, so one shared INSTANCE serves every caller. Each get() still calls
 * NetworkModule.provideRxAdapterFactory again.
 */
public final class SingletonDependencyFactory implements Factory<h_2> {
  private static final SingletonDependencyFactory INSTANCE = new SingletonDependencyFactory();

  @Override
  public h_2 get() {
    return provideInstance();
  }

  public static h_2 provideInstance() {
    return provideValidated();
  }

  public static h_2 provideValidated() {
    return Preconditions.checkNotNull(NetworkModule.provideRxAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SingletonDependencyFactory getInstance() {
    return INSTANCE;
  }
}
