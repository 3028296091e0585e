/*
 * Returns a new CastTimeFormatter from its no-argument constructor on every get. create always
 * returns the same factory instance, which is kept in a lazily loaded holder.
 */
package dk.tv2.tv2play.ui.cast;

import dagger.internal.Provider;

public final class CastTimeFormatter_Factory implements Provider<CastTimeFormatter> {
  @Override
  public CastTimeFormatter get() {
    return newInstance();
  }

  public static CastTimeFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Every call allocates a separate formatter, so any sharing must come from the scope the caller
   * binds it in.
   */
  public static CastTimeFormatter newInstance() {
    return new CastTimeFormatter();
  }

  public static final class InstanceHolder {
    private static final CastTimeFormatter_Factory INSTANCE = new CastTimeFormatter_Factory();

    private InstanceHolder() {
    }
  }
}
