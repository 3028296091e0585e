/*
 * Hands GetPreferredRecoveryStreamUseCase instances to dependency injection by calling
 * UseCasesModule.INSTANCE with no inputs, so one stateless factory is shared.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.recovery.GetPreferredRecoveryStreamUseCase;

public final class UseCasesModule_ProvideGetPreferredRecoveryStreamUseCaseFactory implements Provider {
  @Override
  public GetPreferredRecoveryStreamUseCase get() {
    return provideGetPreferredRecoveryStreamUseCase();
  }

  public static UseCasesModule_ProvideGetPreferredRecoveryStreamUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetPreferredRecoveryStreamUseCase provideGetPreferredRecoveryStreamUseCase() {
    // A null from the module fails here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideGetPreferredRecoveryStreamUseCase());
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this on first access to InstanceHolder, so create() never allocates.
     */
    private static final UseCasesModule_ProvideGetPreferredRecoveryStreamUseCaseFactory INSTANCE = new UseCasesModule_ProvideGetPreferredRecoveryStreamUseCaseFactory();

    private InstanceHolder() {
    }
  }
}
