/*
 * Supplies PostponeConsentUseCase from UseCasesModule. The module method needs no inputs, so every
 * caller shares a single factory object.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.login.consent.PostponeConsentUseCase;

public final class UseCasesModule_ProvidePostponeConsentUseCaseFactory implements Provider<PostponeConsentUseCase> {
  @Override
  public PostponeConsentUseCase get() {
    return providePostponeConsentUseCase();
  }

  public static UseCasesModule_ProvidePostponeConsentUseCaseFactory create() {
    // Returns the holder's instance. Because the holder class is initialized lazily, that instance
    // is created only on the first create() call.
    return InstanceHolder.INSTANCE;
  }

  public static PostponeConsentUseCase providePostponeConsentUseCase() {
    // A null from the module becomes a NullPointerException instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providePostponeConsentUseCase());
  }

  public static final class InstanceHolder {
    private static final UseCasesModule_ProvidePostponeConsentUseCaseFactory INSTANCE = new UseCasesModule_ProvidePostponeConsentUseCaseFactory();

    private InstanceHolder() {}
  }
}
