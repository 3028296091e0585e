/*
 * Supplies PlayerSubtitlesUseCase from UseCasesModule. The module method takes no dependencies, so
 * all callers of create() share one factory object.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.player.PlayerSubtitlesUseCase;

public final class UseCasesModule_ProvidePlayerSubtitlesUseCaseFactory implements Provider<PlayerSubtitlesUseCase> {
  @Override
  public PlayerSubtitlesUseCase get() {
    return providePlayerSubtitlesUseCase();
  }

  public static UseCasesModule_ProvidePlayerSubtitlesUseCaseFactory create() {
    // Hands back the holder's single instance instead of allocating. The JVM runs the holder's
    // static initializer once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static PlayerSubtitlesUseCase providePlayerSubtitlesUseCase() {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providePlayerSubtitlesUseCase());
  }

  public static final class InstanceHolder {
    private static final UseCasesModule_ProvidePlayerSubtitlesUseCaseFactory INSTANCE = new UseCasesModule_ProvidePlayerSubtitlesUseCaseFactory();

    private InstanceHolder() {}
  }
}
