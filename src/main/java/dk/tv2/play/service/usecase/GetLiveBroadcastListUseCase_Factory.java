/*
 * Creates GetLiveBroadcastListUseCase objects for injection; the PlayService is looked up on each
 * get() call, not stored by the factory.
 */
package dk.tv2.play.service.usecase;

import dagger.internal.Provider;

import dk.tv2.play.service.PlayService;

public final class GetLiveBroadcastListUseCase_Factory implements Provider<GetLiveBroadcastListUseCase> {
  private final javax.inject.Provider<PlayService> playServiceProvider;

  public GetLiveBroadcastListUseCase_Factory(javax.inject.Provider<PlayService> playServiceProvider) {
    this.playServiceProvider = playServiceProvider;
  }

  @Override
  public GetLiveBroadcastListUseCase get() {
    return newInstance(playServiceProvider.get());
  }

  public static GetLiveBroadcastListUseCase_Factory create(
      javax.inject.Provider<PlayService> playServiceProvider) {
    return new GetLiveBroadcastListUseCase_Factory(playServiceProvider);
  }

  /**
   * Shared construction path for get() and for direct callers that already have a PlayService.
   */
  public static GetLiveBroadcastListUseCase newInstance(PlayService playService) {
    return new GetLiveBroadcastListUseCase(playService);
  }
}
