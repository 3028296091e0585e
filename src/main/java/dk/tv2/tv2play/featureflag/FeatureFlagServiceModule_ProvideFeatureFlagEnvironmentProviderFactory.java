/*
 * Supplies a FeatureFlagEnvironmentProvider to the Dagger graph. It takes a BaseUrlProvider from
 * its injected provider and passes it to FeatureFlagServiceModule's provide method. get() and the
 * static helper share that single path.
 */
package dk.tv2.tv2play.featureflag;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.featureflag.network.FeatureFlagEnvironmentProvider;
import dk.tv2.play.network.BaseUrlProvider;

public final class FeatureFlagServiceModule_ProvideFeatureFlagEnvironmentProviderFactory implements Provider<FeatureFlagEnvironmentProvider> {
  private final javax.inject.Provider<BaseUrlProvider> baseUrlProvider;

  public FeatureFlagServiceModule_ProvideFeatureFlagEnvironmentProviderFactory(
      javax.inject.Provider<BaseUrlProvider> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public FeatureFlagEnvironmentProvider get() {
    // The BaseUrlProvider is resolved again on each call, so this factory caches no result. Any
    // reuse depends on how the upstream binding is scoped.
    return provideFeatureFlagEnvironmentProvider(baseUrlProvider.get());
  }

  public static FeatureFlagServiceModule_ProvideFeatureFlagEnvironmentProviderFactory create(
      javax.inject.Provider<BaseUrlProvider> baseUrlProvider) {
    return new FeatureFlagServiceModule_ProvideFeatureFlagEnvironmentProviderFactory(baseUrlProvider);
  }

  public static FeatureFlagEnvironmentProvider provideFeatureFlagEnvironmentProvider(
      BaseUrlProvider baseUrlProvider) {
    // checkNotNullFromProvides turns a null from the module method into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(FeatureFlagServiceModule.INSTANCE.provideFeatureFlagEnvironmentProvider(baseUrlProvider));
  }
}
