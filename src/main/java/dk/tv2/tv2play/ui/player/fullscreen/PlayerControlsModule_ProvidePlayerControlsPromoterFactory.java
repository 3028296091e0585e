/*
 * Supplies a PlayerControlsPromoter by pulling a SubtitlesManagerProvider from the injected
 * provider and handing it to the PlayerControlsModule singleton's provider method.
 * checkNotNullFromProvides throws rather than let a null result from that module method through.
 */
package dk.tv2.tv2play.ui.player.fullscreen;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.player.PlayerControlsPromoter;
import dk.tv2.tv2play.utils.player.SubtitlesManagerProvider;

public final class PlayerControlsModule_ProvidePlayerControlsPromoterFactory implements Provider<PlayerControlsPromoter> {
  private final javax.inject.Provider<SubtitlesManagerProvider> subtitlesManagerProvider;

  public PlayerControlsModule_ProvidePlayerControlsPromoterFactory(
      javax.inject.Provider<SubtitlesManagerProvider> subtitlesManagerProvider) {
    this.subtitlesManagerProvider = subtitlesManagerProvider;
  }

  @Override
  public PlayerControlsPromoter get() {
    // The subtitles provider is asked again on every call, and this factory keeps no result.
    return providePlayerControlsPromoter(subtitlesManagerProvider.get());
  }

  public static PlayerControlsModule_ProvidePlayerControlsPromoterFactory create(
      javax.inject.Provider<SubtitlesManagerProvider> subtitlesManagerProvider) {
    return new PlayerControlsModule_ProvidePlayerControlsPromoterFactory(subtitlesManagerProvider);
  }

  public static PlayerControlsPromoter providePlayerControlsPromoter(
      SubtitlesManagerProvider subtitlesManagerProvider) {
    return Preconditions.checkNotNullFromProvides(PlayerControlsModule.INSTANCE.providePlayerControlsPromoter(subtitlesManagerProvider));
  }
}
