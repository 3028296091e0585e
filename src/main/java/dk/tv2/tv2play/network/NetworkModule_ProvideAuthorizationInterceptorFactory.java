/*
 * Supplies the AuthorizationInterceptor that NetworkModule assembles from the saved login
 * credentials use case, the base URL provider and the profile repository. The three injected
 * providers are stored at construction and resolved together on each get(). They are then passed
 * in a fixed order to the static helper, which delegates to the module and rejects a null result.
 */
package dk.tv2.tv2play.network;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.network.BaseUrlProvider;
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase;
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository;

public final class NetworkModule_ProvideAuthorizationInterceptorFactory implements Provider<AuthorizationInterceptor> {
  private final javax.inject.Provider<GetSavedLoginCredentialsUseCase> loginCredentialsUseCaseProvider;

  private final javax.inject.Provider<BaseUrlProvider> baseUrlProvider;

  private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

  public NetworkModule_ProvideAuthorizationInterceptorFactory(
      javax.inject.Provider<GetSavedLoginCredentialsUseCase> loginCredentialsUseCaseProvider,
      javax.inject.Provider<BaseUrlProvider> baseUrlProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    this.loginCredentialsUseCaseProvider = loginCredentialsUseCaseProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    // Java evaluates the arguments left to right, so the credentials use case is obtained first,
    // then the base URL provider, then the profile repository. All three are resolved again on
    // every call.
    return provideAuthorizationInterceptor(loginCredentialsUseCaseProvider.get(), baseUrlProvider.get(), profileRepositoryProvider.get());
  }

  public static NetworkModule_ProvideAuthorizationInterceptorFactory create(
      javax.inject.Provider<GetSavedLoginCredentialsUseCase> loginCredentialsUseCaseProvider,
      javax.inject.Provider<BaseUrlProvider> baseUrlProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    return new NetworkModule_ProvideAuthorizationInterceptorFactory(loginCredentialsUseCaseProvider, baseUrlProvider, profileRepositoryProvider);
  }

  public static AuthorizationInterceptor provideAuthorizationInterceptor(
      GetSavedLoginCredentialsUseCase loginCredentialsUseCase, BaseUrlProvider baseUrlProvider,
      ProfileRepository profileRepository) {
    // A null from the module's provide method surfaces here as a NullPointerException. It never
    // reaches dependants such as the status OkHttpClient factory.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthorizationInterceptor(loginCredentialsUseCase, baseUrlProvider, profileRepository));
  }
}
