/*
 * Supplies the Tv2PlayerDownloader, built by AppModule from a Context, that the PlayDownloader
 * factory in this document takes as one of its two inputs.
 */
package dk.tv2.tv2play.app;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.player.downloader.Tv2PlayerDownloader;

public final class AppModule_ProvideTv2PlayerDownloaderFactory implements Provider<Tv2PlayerDownloader> {
  private final javax.inject.Provider<Context> contextProvider;

  public AppModule_ProvideTv2PlayerDownloaderFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Tv2PlayerDownloader get() {
    // The Context is resolved on each call, not captured when the factory is built. A null module
    // result throws NullPointerException.
    return provideTv2PlayerDownloader(contextProvider.get());
  }

  public static AppModule_ProvideTv2PlayerDownloaderFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideTv2PlayerDownloaderFactory(contextProvider);
  }

  public static Tv2PlayerDownloader provideTv2PlayerDownloader(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTv2PlayerDownloader(context));
  }
}
