/*
 * Supplies LiveTeaserTimeFormatter objects to Dagger through one shared factory in InstanceHolder,
 * which is built when create first loads that class. get builds a new formatter on each call.
 */
package dk.tv2.tv2play.utils.formatter;

import dagger.internal.Provider;

public final class LiveTeaserTimeFormatter_Factory implements Provider<LiveTeaserTimeFormatter> {
  @Override
  public LiveTeaserTimeFormatter get() {
    return newInstance();
  }

  public static LiveTeaserTimeFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LiveTeaserTimeFormatter newInstance() {
    return new LiveTeaserTimeFormatter();
  }

  public static final class InstanceHolder {
    private static final LiveTeaserTimeFormatter_Factory INSTANCE = new LiveTeaserTimeFormatter_Factory();

    private InstanceHolder() {}
  }
}
