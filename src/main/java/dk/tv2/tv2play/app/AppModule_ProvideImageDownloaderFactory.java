/*
 * Produces ImageDownloader for injection from a Context. get() resolves the Context provider at
 * call time, not at construction, then hands the Context to AppModule.
 */
package dk.tv2.tv2play.app;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.download.ImageDownloader;

public final class AppModule_ProvideImageDownloaderFactory implements Provider<ImageDownloader> {
  private final javax.inject.Provider<Context> contextProvider;

  public AppModule_ProvideImageDownloaderFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageDownloader get() {
    return provideImageDownloader(contextProvider.get());
  }

  /**
   * Unlike the dependency-free factories, each call here builds a new factory that wraps the given
   * provider.
   */
  public static AppModule_ProvideImageDownloaderFactory create(javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideImageDownloaderFactory(contextProvider);
  }

  /**
   * A null from the module method is turned into a NullPointerException.
   */
  public static ImageDownloader provideImageDownloader(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideImageDownloader(context));
  }
}
