/*
 * Supplies an ImageUrlFormatter by passing the ScreenParametersProvider fetched in get() to
 * UtilsModule.provideImageUrlFormatter. UtilsModule also has a provideScreenParametersProvider
 * method, wrapped by its own factory.
 */
package dk.tv2.tv2play.utils;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.device.ScreenParametersProvider;
import dk.tv2.tv2play.utils.formatter.ImageUrlFormatter;

public final class UtilsModule_ProvideImageUrlFormatterFactory implements Provider<ImageUrlFormatter> {
  private final javax.inject.Provider<ScreenParametersProvider> screenParametersProvider;

  public UtilsModule_ProvideImageUrlFormatterFactory(
      javax.inject.Provider<ScreenParametersProvider> screenParametersProvider) {
    this.screenParametersProvider = screenParametersProvider;
  }

  @Override
  public ImageUrlFormatter get() {
    // The screen parameters object is looked up on each call, not cached in this factory.
    return provideImageUrlFormatter(screenParametersProvider.get());
  }

  public static UtilsModule_ProvideImageUrlFormatterFactory create(
      javax.inject.Provider<ScreenParametersProvider> screenParametersProvider) {
    // Static entry point equivalent to the constructor.
    return new UtilsModule_ProvideImageUrlFormatterFactory(screenParametersProvider);
  }

  public static ImageUrlFormatter provideImageUrlFormatter(
      ScreenParametersProvider screenParametersProvider) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideImageUrlFormatter(screenParametersProvider));
  }
}
