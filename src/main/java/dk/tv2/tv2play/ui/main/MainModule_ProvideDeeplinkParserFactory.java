/*
 * Supplies the DeepLinkParser built by MainModule.INSTANCE as a Dagger provider; every caller of
 * create() shares one factory object.
 */
package dk.tv2.tv2play.ui.main;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.scheme.DeepLinkParser;

public final class MainModule_ProvideDeeplinkParserFactory implements Provider<DeepLinkParser> {
  @Override
  public DeepLinkParser get() {
    return provideDeeplinkParser();
  }

  public static MainModule_ProvideDeeplinkParserFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeepLinkParser provideDeeplinkParser() {
    // Throws NullPointerException if the module method returns null, rather than letting null
    // reach the dependency graph.
    return Preconditions.checkNotNullFromProvides(MainModule.INSTANCE.provideDeeplinkParser());
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so each later call returns
   * that same factory.
   */
  public static final class InstanceHolder {
    private static final MainModule_ProvideDeeplinkParserFactory INSTANCE = new MainModule_ProvideDeeplinkParserFactory();

    private InstanceHolder() {
    }
  }
}
