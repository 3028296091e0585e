/*
 * Provider that builds a SubtitlesViewModel from a single SubtitlesStateHolder dependency.
 */
package dk.tv2.tv2play.ui.dialogs;

import dagger.internal.Provider;

public final class SubtitlesViewModel_Factory implements Provider<SubtitlesViewModel> {
  private final javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider;

  public SubtitlesViewModel_Factory(javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider) {
    this.subtitlesStateHolderProvider = subtitlesStateHolderProvider;
  }

  @Override
  public SubtitlesViewModel get() {
    // Asks the stored provider for a state holder on each call, so whether view models share one
    // holder depends on how that provider is bound.
    return newInstance(subtitlesStateHolderProvider.get());
  }

  public static SubtitlesViewModel_Factory create(
      javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider) {
    return new SubtitlesViewModel_Factory(subtitlesStateHolderProvider);
  }

  public static SubtitlesViewModel newInstance(SubtitlesStateHolder subtitlesStateHolder) {
    return new SubtitlesViewModel(subtitlesStateHolder);
  }
}
