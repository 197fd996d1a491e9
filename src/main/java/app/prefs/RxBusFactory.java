/*
 * Stateless singleton factory for dependency injection; every get() call creates a new RxBus,
 * which needs no dependencies.
 */
package app.prefs;

import dagger.internal.Factory;

public final class RxBusFactory implements Factory<RxBus> {
  @Override
  public RxBus get() {
    return newInstance();
  }

  private static final RxBusFactory INSTANCE = new RxBusFactory();

  public static RxBusFactory getInstance() {
    return INSTANCE;
  }

  public static RxBus newInstance() {
    return new RxBus();
  }
}
