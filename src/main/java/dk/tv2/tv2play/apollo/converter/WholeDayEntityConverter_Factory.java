/*
 * Builds WholeDayEntityConverter objects for Dagger. Each get() pulls an EpochTimeProvider from an
 * injected javax.inject.Provider and passes it to the converter's constructor.
 */
package dk.tv2.tv2play.apollo.converter;

import dagger.internal.Provider;

import dk.tv2.tv2play.utils.time.EpochTimeProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WholeDayEntityConverter_Factory implements Provider<WholeDayEntityConverter> {
  // Not read in the constructor. It is queried anew on every get(), so each converter receives
  // whatever that binding yields at that moment.
  private final javax.inject.Provider<EpochTimeProvider> timeProvider;

  public WholeDayEntityConverter_Factory(javax.inject.Provider<EpochTimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public WholeDayEntityConverter get() {
    return newInstance(timeProvider.get());
  }

  public static WholeDayEntityConverter_Factory create(javax.inject.Provider<EpochTimeProvider> timeProvider) {
    return new WholeDayEntityConverter_Factory(timeProvider);
  }

  public static WholeDayEntityConverter newInstance(EpochTimeProvider timeProvider) {
    return new WholeDayEntityConverter(timeProvider);
  }
}
