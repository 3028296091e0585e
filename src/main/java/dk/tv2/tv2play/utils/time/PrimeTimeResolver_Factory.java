/*
 * Hands out a new PrimeTimeResolver on each get() with no inputs; create() returns the one factory
 * held in InstanceHolder, which the JVM builds once on first use.
 */
package dk.tv2.tv2play.utils.time;

import dagger.internal.Provider;

public final class PrimeTimeResolver_Factory implements Provider {
  @Override
  public PrimeTimeResolver get() {
    return newInstance();
  }

  public static PrimeTimeResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrimeTimeResolver newInstance() {
    return new PrimeTimeResolver();
  }

  public static final class InstanceHolder {
    private static final PrimeTimeResolver_Factory INSTANCE = new PrimeTimeResolver_Factory();

    private InstanceHolder() {}
  }
}
