/*
 * Supplies CastLoginInfoUseCase from a Tv2Login, a PlayerSubtitlesUseCase, an AdClientProvider, a
 * DeviceIdProvider and a ProfileCustomDataProvider. Each get() resolves all five providers and
 * passes their values, in a fixed order, to UseCasesModule.INSTANCE through the static
 * provideCastLoginInfoUseCase. That method rejects a null result with a NullPointerException.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.login.Tv2Login;
import dk.tv2.player.core.utils.device.DeviceIdProvider;
import dk.tv2.tv2play.apollo.usecase.ad.AdClientProvider;
import dk.tv2.tv2play.apollo.usecase.cast.CastLoginInfoUseCase;
import dk.tv2.tv2play.apollo.usecase.player.PlayerSubtitlesUseCase;
import dk.tv2.tv2play.cast.ProfileCustomDataProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UseCasesModule_ProvideCastLoginInfoUseCaseFactory implements Provider<CastLoginInfoUseCase> {
  // The five provider fields are read only in get(); constructing the factory resolves none of
  // them.
  private final javax.inject.Provider<Tv2Login> tv2LoginProvider;

  private final javax.inject.Provider<PlayerSubtitlesUseCase> subtitlesUseCaseProvider;

  // Holds a javax.inject.Provider of AdClientProvider, so adClientProvider.get() yields the
  // AdClientProvider itself, and that object is what the module receives.
  private final javax.inject.Provider<AdClientProvider> adClientProvider;

  private final javax.inject.Provider<DeviceIdProvider> deviceIdProvider;

  private final javax.inject.Provider<ProfileCustomDataProvider> profileCustomDataProvider;

  public UseCasesModule_ProvideCastLoginInfoUseCaseFactory(javax.inject.Provider<Tv2Login> tv2LoginProvider,
      javax.inject.Provider<PlayerSubtitlesUseCase> subtitlesUseCaseProvider,
      javax.inject.Provider<AdClientProvider> adClientProvider, javax.inject.Provider<DeviceIdProvider> deviceIdProvider,
      javax.inject.Provider<ProfileCustomDataProvider> profileCustomDataProvider) {
    this.tv2LoginProvider = tv2LoginProvider;
    this.subtitlesUseCaseProvider = subtitlesUseCaseProvider;
    this.adClientProvider = adClientProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.profileCustomDataProvider = profileCustomDataProvider;
  }

  @Override
  public CastLoginInfoUseCase get() {
    // Arguments are evaluated left to right, so the providers are asked in constructor order. If
    // one throws, the providers after it are not resolved.
    return provideCastLoginInfoUseCase(tv2LoginProvider.get(), subtitlesUseCaseProvider.get(), adClientProvider.get(), deviceIdProvider.get(), profileCustomDataProvider.get());
  }

  public static UseCasesModule_ProvideCastLoginInfoUseCaseFactory create(
      javax.inject.Provider<Tv2Login> tv2LoginProvider, javax.inject.Provider<PlayerSubtitlesUseCase> subtitlesUseCaseProvider,
      javax.inject.Provider<AdClientProvider> adClientProvider, javax.inject.Provider<DeviceIdProvider> deviceIdProvider,
      javax.inject.Provider<ProfileCustomDataProvider> profileCustomDataProvider) {
    return new UseCasesModule_ProvideCastLoginInfoUseCaseFactory(tv2LoginProvider, subtitlesUseCaseProvider, adClientProvider, deviceIdProvider, profileCustomDataProvider);
  }

  // Parameter order here must match the module method. Swapping two of the five would fail to
  // compile, because all five types differ.
  public static CastLoginInfoUseCase provideCastLoginInfoUseCase(Tv2Login tv2Login,
      PlayerSubtitlesUseCase subtitlesUseCase, AdClientProvider adClientProvider,
      DeviceIdProvider deviceIdProvider, ProfileCustomDataProvider profileCustomDataProvider) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideCastLoginInfoUseCase(tv2Login, subtitlesUseCase, adClientProvider, deviceIdProvider, profileCustomDataProvider));
  }
}
