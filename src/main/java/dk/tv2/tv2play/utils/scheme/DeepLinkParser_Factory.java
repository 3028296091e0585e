/*
 * Supplies DeepLinkParser objects to Dagger through one shared factory from InstanceHolder, and
 * get builds a new parser through newInstance on every call.
 */
package dk.tv2.tv2play.utils.scheme;

import dagger.internal.Provider;

public final class DeepLinkParser_Factory implements Provider<DeepLinkParser> {
  @Override
  public DeepLinkParser get() {
    return newInstance();
  }

  public static DeepLinkParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeepLinkParser newInstance() {
    return new DeepLinkParser();
  }

  public static final class InstanceHolder {
    private static final DeepLinkParser_Factory INSTANCE = new DeepLinkParser_Factory();

    private InstanceHolder() {}
  }
}
