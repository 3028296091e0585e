/*
 * Builds the AuthorizationInterceptor by taking a LoginTokenProvider and a ProfileTokenProvider
 * from their providers and handing both to NetworkModule's provider method. Each get() call
 * resolves the two inputs again and delegates to the static method, which callers can also use
 * directly with ready instances.
 */
package dk.tv2.play.service.network;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideAuthorizationInterceptorFactory implements Provider<AuthorizationInterceptor> {
  private final javax.inject.Provider<LoginTokenProvider> loginTokenProvider;

  private final javax.inject.Provider<ProfileTokenProvider> profileTokenProvider;

  public NetworkModule_ProvideAuthorizationInterceptorFactory(javax.inject.Provider<LoginTokenProvider> loginTokenProvider,
      javax.inject.Provider<ProfileTokenProvider> profileTokenProvider) {
    this.loginTokenProvider = loginTokenProvider;
    this.profileTokenProvider = profileTokenProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    // Arguments are resolved left to right, so the login token provider is asked before the
    // profile one.
    return provideAuthorizationInterceptor(loginTokenProvider.get(), profileTokenProvider.get());
  }

  public static NetworkModule_ProvideAuthorizationInterceptorFactory create(
      javax.inject.Provider<LoginTokenProvider> loginTokenProvider,
      javax.inject.Provider<ProfileTokenProvider> profileTokenProvider) {
    return new NetworkModule_ProvideAuthorizationInterceptorFactory(loginTokenProvider, profileTokenProvider);
  }

  public static AuthorizationInterceptor provideAuthorizationInterceptor(
      LoginTokenProvider loginTokenProvider, ProfileTokenProvider profileTokenProvider) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // interceptor.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthorizationInterceptor(loginTokenProvider, profileTokenProvider));
  }
}
