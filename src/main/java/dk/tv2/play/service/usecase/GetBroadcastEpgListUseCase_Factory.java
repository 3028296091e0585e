/*
 * Creates GetBroadcastEpgListUseCase objects for injection, fetching the PlayService when get()
 * runs rather than when the factory is built.
 */
package dk.tv2.play.service.usecase;

import dagger.internal.Provider;

import dk.tv2.play.service.PlayService;

public final class GetBroadcastEpgListUseCase_Factory implements Provider<GetBroadcastEpgListUseCase> {
  private final javax.inject.Provider<PlayService> playServiceProvider;

  public GetBroadcastEpgListUseCase_Factory(javax.inject.Provider<PlayService> playServiceProvider) {
    this.playServiceProvider = playServiceProvider;
  }

  @Override
  public GetBroadcastEpgListUseCase get() {
    return newInstance(playServiceProvider.get());
  }

  public static GetBroadcastEpgListUseCase_Factory create(
      javax.inject.Provider<PlayService> playServiceProvider) {
    return new GetBroadcastEpgListUseCase_Factory(playServiceProvider);
  }

  /**
   * Lets code holding a PlayService build the use case without a provider; get() also routes
   * through here.
   */
  public static GetBroadcastEpgListUseCase newInstance(PlayService playService) {
    return new GetBroadcastEpgListUseCase(playService);
  }
}
