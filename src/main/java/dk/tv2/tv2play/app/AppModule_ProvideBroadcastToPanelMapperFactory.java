/*
 * Returns the BroadcastToPanelMapper produced by AppModule's no-argument
 * provideBroadcastToPanelMapper. With no dependencies, the factory is a single shared object
 * handed out by create().
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.ui.contentprovider.BroadcastToPanelMapper;

public final class AppModule_ProvideBroadcastToPanelMapperFactory implements Provider<BroadcastToPanelMapper> {
  @Override
  public BroadcastToPanelMapper get() {
    return provideBroadcastToPanelMapper();
  }

  public static AppModule_ProvideBroadcastToPanelMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BroadcastToPanelMapper provideBroadcastToPanelMapper() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBroadcastToPanelMapper());
  }

  /**
   * The holder class defers building INSTANCE until create() first reads it, and JVM class
   * initialisation makes that happen once.
   */
  public static final class InstanceHolder {
    private static final AppModule_ProvideBroadcastToPanelMapperFactory INSTANCE = new AppModule_ProvideBroadcastToPanelMapperFactory();

    private InstanceHolder() {}
  }
}
