/*
 * Supplies ImageLoader instances from AppModule without inputs. The factory itself is a lazily
 * made singleton kept in InstanceHolder.
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.imageloader.ImageLoader;

public final class AppModule_ProvideImageLoaderFactory implements Provider<ImageLoader> {
  @Override
  public ImageLoader get() {
    return provideImageLoader();
  }

  public static AppModule_ProvideImageLoaderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This static entry lets callers skip the factory object. Each call reaches AppModule again and
   * rejects a null result.
   */
  public static ImageLoader provideImageLoader() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideImageLoader());
  }

  public static final class InstanceHolder {
    private static final AppModule_ProvideImageLoaderFactory INSTANCE = new AppModule_ProvideImageLoaderFactory();

    private InstanceHolder() {}
  }
}
