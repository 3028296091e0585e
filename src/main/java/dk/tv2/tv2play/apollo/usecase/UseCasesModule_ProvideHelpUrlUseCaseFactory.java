/*
 * Supplies HelpUrlUseCase, which needs no dependencies, through a single shared factory that
 * delegates to UseCasesModule.INSTANCE.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.help.HelpUrlUseCase;

public final class UseCasesModule_ProvideHelpUrlUseCaseFactory implements Provider {
  @Override
  public HelpUrlUseCase get() {
    return provideHelpUrlUseCase();
  }

  public static UseCasesModule_ProvideHelpUrlUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HelpUrlUseCase provideHelpUrlUseCase() {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideHelpUrlUseCase());
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this lazily when InstanceHolder is first touched, so every create() call
     * returns this same object.
     */
    private static final UseCasesModule_ProvideHelpUrlUseCaseFactory INSTANCE = new UseCasesModule_ProvideHelpUrlUseCaseFactory();

    private InstanceHolder() {
    }
  }
}
