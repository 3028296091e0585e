/*
 * Supplies a SubtitlesManagerProvider from the SubtitlesModule singleton and throws on a null
 * result. The factory takes no inputs, so create() hands out one shared instance.
 */
package dk.tv2.tv2play.ui.player.fullscreen;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.player.SubtitlesManagerProvider;

public final class SubtitlesModule_ProvideSubtitlesManagerProviderFactory implements Provider<SubtitlesManagerProvider> {
  @Override
  public SubtitlesManagerProvider get() {
    return provideSubtitlesManagerProvider();
  }

  public static SubtitlesModule_ProvideSubtitlesManagerProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubtitlesManagerProvider provideSubtitlesManagerProvider() {
    return Preconditions.checkNotNullFromProvides(SubtitlesModule.INSTANCE.provideSubtitlesManagerProvider());
  }

  /**
   * The JVM initializes INSTANCE on first access to this holder class, so the single factory is
   * built lazily without explicit locking.
   */
  public static final class InstanceHolder {
    private static final SubtitlesModule_ProvideSubtitlesManagerProviderFactory INSTANCE = new SubtitlesModule_ProvideSubtitlesManagerProviderFactory();

    private InstanceHolder() {
    }
  }
}
