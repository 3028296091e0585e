/*
 * Supplies EpgTitleFormatter objects to Dagger. create returns one shared factory kept in
 * InstanceHolder, and get builds a new formatter through newInstance on every call, with nothing
 * cached.
 */
package dk.tv2.tv2play.utils.formatter;

import dagger.internal.Provider;

public final class EpgTitleFormatter_Factory implements Provider<EpgTitleFormatter> {
  @Override
  public EpgTitleFormatter get() {
    return newInstance();
  }

  public static EpgTitleFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EpgTitleFormatter newInstance() {
    return new EpgTitleFormatter();
  }

  public static final class InstanceHolder {
    private static final EpgTitleFormatter_Factory INSTANCE = new EpgTitleFormatter_Factory();

    private InstanceHolder() {}
  }
}
