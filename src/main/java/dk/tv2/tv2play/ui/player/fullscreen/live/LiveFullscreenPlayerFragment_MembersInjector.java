/*
 * Sets the fragment's imageLoader field from a Dagger provider: create wraps the provider, and
 * injectMembers fetches an ImageLoader and hands it to injectImageLoader, which writes the field
 * directly.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live;

import dagger.MembersInjector;

import dk.tv2.tv2play.utils.imageloader.ImageLoader;

import javax.inject.Provider;

public final class LiveFullscreenPlayerFragment_MembersInjector implements MembersInjector<LiveFullscreenPlayerFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public LiveFullscreenPlayerFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<LiveFullscreenPlayerFragment> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new LiveFullscreenPlayerFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(LiveFullscreenPlayerFragment instance) {
    // The provider is asked on every injection, so whether fragments share one ImageLoader depends
    // on how that provider is scoped.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(LiveFullscreenPlayerFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
