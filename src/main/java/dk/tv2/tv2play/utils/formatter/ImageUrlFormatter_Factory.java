/*
 * Builds ImageUrlFormatter objects for Dagger from an injected ScreenParametersProvider source.
 * get asks the stored provider for its current value and hands it to newInstance, so each call
 * yields a new formatter.
 */
package dk.tv2.tv2play.utils.formatter;

import dagger.internal.Provider;

import dk.tv2.tv2play.utils.device.ScreenParametersProvider;

public final class ImageUrlFormatter_Factory implements Provider<ImageUrlFormatter> {
  private final javax.inject.Provider<ScreenParametersProvider> screenParametersProvider;

  public ImageUrlFormatter_Factory(javax.inject.Provider<ScreenParametersProvider> screenParametersProvider) {
    this.screenParametersProvider = screenParametersProvider;
  }

  @Override
  public ImageUrlFormatter get() {
    return newInstance(screenParametersProvider.get());
  }

  public static ImageUrlFormatter_Factory create(
      javax.inject.Provider<ScreenParametersProvider> screenParametersProvider) {
    return new ImageUrlFormatter_Factory(screenParametersProvider);
  }

  /**
   * Static entry that skips the stored provider, so the caller passes the dependency in directly.
   */
  public static ImageUrlFormatter newInstance(ScreenParametersProvider screenParametersProvider) {
    return new ImageUrlFormatter(screenParametersProvider);
  }
}
