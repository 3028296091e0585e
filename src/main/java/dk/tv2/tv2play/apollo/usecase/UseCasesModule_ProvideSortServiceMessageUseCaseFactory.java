/*
 * Supplies SortServiceStatusMessagesUseCase from UseCasesModule. The module method takes no
 * inputs, so one shared factory object serves every caller.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.status.SortServiceStatusMessagesUseCase;

public final class UseCasesModule_ProvideSortServiceMessageUseCaseFactory implements Provider<SortServiceStatusMessagesUseCase> {
  @Override
  public SortServiceStatusMessagesUseCase get() {
    return provideSortServiceMessageUseCase();
  }

  public static UseCasesModule_ProvideSortServiceMessageUseCaseFactory create() {
    // Returns the holder's single instance. The holder class is initialized once, on its first
    // access.
    return InstanceHolder.INSTANCE;
  }

  public static SortServiceStatusMessagesUseCase provideSortServiceMessageUseCase() {
    // A null result from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideSortServiceMessageUseCase());
  }

  public static final class InstanceHolder {
    private static final UseCasesModule_ProvideSortServiceMessageUseCaseFactory INSTANCE = new UseCasesModule_ProvideSortServiceMessageUseCaseFactory();

    private InstanceHolder() {}
  }
}
