/*
 * Supplies AdClientProvider by reading a Context and a Scheduler from their providers on each
 * get(), then handing both to UseCasesModule.INSTANCE. The static provideAdClientProvider lets
 * callers that already hold both values skip the factory. A null from the module fails with a
 * NullPointerException instead of reaching the caller.
 */
package dk.tv2.tv2play.apollo.usecase;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.ad.AdClientProvider;

import io.reactivex.rxjava3.core.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UseCasesModule_ProvideAdClientProviderFactory implements Provider<AdClientProvider> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<Scheduler> schedulerProvider;

  public UseCasesModule_ProvideAdClientProviderFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Scheduler> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AdClientProvider get() {
    // Arguments are evaluated left to right, so the Context provider is queried before the
    // Scheduler provider on every call.
    return provideAdClientProvider(contextProvider.get(), schedulerProvider.get());
  }

  public static UseCasesModule_ProvideAdClientProviderFactory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Scheduler> schedulerProvider) {
    return new UseCasesModule_ProvideAdClientProviderFactory(contextProvider, schedulerProvider);
  }

  public static AdClientProvider provideAdClientProvider(Context context, Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideAdClientProvider(context, scheduler));
  }
}
