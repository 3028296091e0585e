/*
 * Supplies NavigationEncoder objects; create() hands out one shared factory, while get() and
 * newInstance() construct a new encoder on every call.
 */
package dk.tv2.tv2play.utils;

import dagger.internal.Provider;

public final class NavigationEncoder_Factory implements Provider<NavigationEncoder> {
  @Override
  public NavigationEncoder get() {
    return newInstance();
  }

  public static NavigationEncoder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationEncoder newInstance() {
    return new NavigationEncoder();
  }

  /**
   * JVM class initialization builds INSTANCE once, on the first create() call.
   */
  public static final class InstanceHolder {
    private static final NavigationEncoder_Factory INSTANCE = new NavigationEncoder_Factory();

    private InstanceHolder() {}
  }
}
