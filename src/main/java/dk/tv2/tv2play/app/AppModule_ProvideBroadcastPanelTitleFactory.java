/*
 * Supplies a BroadcastPanelTitleProvider, built by AppModule's provideBroadcastPanelTitle from an
 * Android Context that get() resolves on each call.
 */
package dk.tv2.tv2play.app;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.ui.contentprovider.BroadcastPanelTitleProvider;

public final class AppModule_ProvideBroadcastPanelTitleFactory implements Provider<BroadcastPanelTitleProvider> {
  private final javax.inject.Provider<Context> contextProvider;

  public AppModule_ProvideBroadcastPanelTitleFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BroadcastPanelTitleProvider get() {
    return provideBroadcastPanelTitle(contextProvider.get());
  }

  public static AppModule_ProvideBroadcastPanelTitleFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideBroadcastPanelTitleFactory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context. The null check turns a null module result
   * into an immediate NullPointerException.
   */
  public static BroadcastPanelTitleProvider provideBroadcastPanelTitle(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBroadcastPanelTitle(context));
  }
}
