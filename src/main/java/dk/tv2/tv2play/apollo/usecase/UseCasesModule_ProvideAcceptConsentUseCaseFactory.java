/*
 * Supplies AcceptConsentUseCase by calling UseCasesModule.INSTANCE and rejecting a null result
 * through Dagger's Preconditions. The factory has no dependencies, so create() always returns the
 * one factory kept in InstanceHolder.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.login.consent.AcceptConsentUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UseCasesModule_ProvideAcceptConsentUseCaseFactory implements Provider<AcceptConsentUseCase> {
  @Override
  public AcceptConsentUseCase get() {
    return provideAcceptConsentUseCase();
  }

  public static UseCasesModule_ProvideAcceptConsentUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AcceptConsentUseCase provideAcceptConsentUseCase() {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideAcceptConsentUseCase());
  }

  // Loaded on first use of INSTANCE, so the single factory is built lazily under the JVM's
  // class-initialization locking.
  public static final class InstanceHolder {
    private static final UseCasesModule_ProvideAcceptConsentUseCaseFactory INSTANCE = new UseCasesModule_ProvideAcceptConsentUseCaseFactory();

    private InstanceHolder() {
    }
  }
}
