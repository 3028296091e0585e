/*
 * Supplies an EpisodeProgressHolder from AppModule's no-argument provideEpisodeProgressHolder,
 * null-checked on every get().
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.progress.EpisodeProgressHolder;

public final class AppModule_ProvideEpisodeProgressHolderFactory implements Provider<EpisodeProgressHolder> {
  @Override
  public EpisodeProgressHolder get() {
    return provideEpisodeProgressHolder();
  }

  public static AppModule_ProvideEpisodeProgressHolderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EpisodeProgressHolder provideEpisodeProgressHolder() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEpisodeProgressHolder());
  }

  /**
   * Lazy holder: one shared stateless factory is built on the first call to create() and returned
   * from then on.
   */
  public static final class InstanceHolder {
    private static final AppModule_ProvideEpisodeProgressHolderFactory INSTANCE = new AppModule_ProvideEpisodeProgressHolderFactory();

    private InstanceHolder() {}
  }
}
