/*
 * Fills a LivePlayerFragment's fields from two providers. The login helper goes through
 * BaseComposeFragment_MembersInjector, which reuses the base class's own injection method. The
 * image loader is written straight into the fragment's imageLoader field. Each injectMembers call
 * pulls fresh values from both providers.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live;

import dagger.MembersInjector;

import dk.tv2.tv2play.utils.base.BaseComposeFragment_MembersInjector;
import dk.tv2.tv2play.utils.imageloader.ImageLoader;
import dk.tv2.tv2play.utils.login.LoginHelper;

import javax.inject.Provider;

public final class LivePlayerFragment_MembersInjector implements MembersInjector<LivePlayerFragment> {
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public LivePlayerFragment_MembersInjector(Provider<LoginHelper> loginHelperProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<LivePlayerFragment> create(
      Provider<LoginHelper> loginHelperProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new LivePlayerFragment_MembersInjector(loginHelperProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(LivePlayerFragment instance) {
    BaseComposeFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(LivePlayerFragment instance, ImageLoader imageLoader) {
    // This direct write works only because imageLoader is visible to a class in the same package.
    instance.imageLoader = imageLoader;
  }
}
