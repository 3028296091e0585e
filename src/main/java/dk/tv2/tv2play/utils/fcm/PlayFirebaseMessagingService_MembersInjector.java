/*
 * Fills three fields of PlayFirebaseMessagingService: the cloud messaging handler, the
 * saved-login-credentials use case and the error provider. injectMembers fetches one value from
 * each provider and writes it through the matching static method, which assigns the field
 * directly, so those fields must be visible within this package. The static methods also let other
 * code set a single field without a full injection pass.
 */
package dk.tv2.tv2play.utils.fcm;

import dagger.MembersInjector;

import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase;
import dk.tv2.tv2play.utils.error.ErrorProvider;

import javax.inject.Provider;

public final class PlayFirebaseMessagingService_MembersInjector implements MembersInjector<PlayFirebaseMessagingService> {
  private final Provider<CloudMessagingHandler> cloudMessagingHandlerProvider;

  private final Provider<GetSavedLoginCredentialsUseCase> getSavedLoginCredentialsUseCaseProvider;

  private final Provider<ErrorProvider> errorProvider;

  public PlayFirebaseMessagingService_MembersInjector(
      Provider<CloudMessagingHandler> cloudMessagingHandlerProvider,
      Provider<GetSavedLoginCredentialsUseCase> getSavedLoginCredentialsUseCaseProvider,
      Provider<ErrorProvider> errorProvider) {
    this.cloudMessagingHandlerProvider = cloudMessagingHandlerProvider;
    this.getSavedLoginCredentialsUseCaseProvider = getSavedLoginCredentialsUseCaseProvider;
    this.errorProvider = errorProvider;
  }

  public static MembersInjector<PlayFirebaseMessagingService> create(
      Provider<CloudMessagingHandler> cloudMessagingHandlerProvider,
      Provider<GetSavedLoginCredentialsUseCase> getSavedLoginCredentialsUseCaseProvider,
      Provider<ErrorProvider> errorProvider) {
    return new PlayFirebaseMessagingService_MembersInjector(cloudMessagingHandlerProvider, getSavedLoginCredentialsUseCaseProvider, errorProvider);
  }

  @Override
  public void injectMembers(PlayFirebaseMessagingService instance) {
    injectCloudMessagingHandler(instance, cloudMessagingHandlerProvider.get());
    injectGetSavedLoginCredentialsUseCase(instance, getSavedLoginCredentialsUseCaseProvider.get());
    injectErrorProvider(instance, errorProvider.get());
  }

  /**
   * A plain field write with no null check, so a null handler is stored as it is.
   */
  public static void injectCloudMessagingHandler(PlayFirebaseMessagingService instance,
      CloudMessagingHandler cloudMessagingHandler) {
    instance.cloudMessagingHandler = cloudMessagingHandler;
  }

  public static void injectGetSavedLoginCredentialsUseCase(PlayFirebaseMessagingService instance,
      GetSavedLoginCredentialsUseCase getSavedLoginCredentialsUseCase) {
    instance.getSavedLoginCredentialsUseCase = getSavedLoginCredentialsUseCase;
  }

  public static void injectErrorProvider(PlayFirebaseMessagingService instance,
      ErrorProvider errorProvider) {
    instance.errorProvider = errorProvider;
  }
}
