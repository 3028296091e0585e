/*
 * Adapts NetworkModule's authorization-interceptor method to Dagger's Provider interface. get
 * resolves a LoginDataProvider and passes it through provideAuthorizationInterceptor to the
 * module's shared INSTANCE.
 */
package dk.tv2.play.featureflag.network;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideAuthorizationInterceptorFactory implements Provider<AuthorizationInterceptor> {
  private final javax.inject.Provider<LoginDataProvider> loginDataProvider;

  public NetworkModule_ProvideAuthorizationInterceptorFactory(
      javax.inject.Provider<LoginDataProvider> loginDataProvider) {
    this.loginDataProvider = loginDataProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    // The LoginDataProvider is looked up only when an interceptor is requested, not when the
    // factory is created.
    return provideAuthorizationInterceptor(loginDataProvider.get());
  }

  public static NetworkModule_ProvideAuthorizationInterceptorFactory create(
      javax.inject.Provider<LoginDataProvider> loginDataProvider) {
    return new NetworkModule_ProvideAuthorizationInterceptorFactory(loginDataProvider);
  }

  public static AuthorizationInterceptor provideAuthorizationInterceptor(
      LoginDataProvider loginDataProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null interceptor.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthorizationInterceptor(loginDataProvider));
  }
}
