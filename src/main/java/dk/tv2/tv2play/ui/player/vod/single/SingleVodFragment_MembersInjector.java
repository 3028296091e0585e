/*
 * Fills a SingleVodFragment's injected fields from two stored providers. injectMembers takes one
 * LoginHelper and one ImageLoader, passes the LoginHelper to the base compose fragment's injector
 * and sets the ImageLoader itself.
 */
package dk.tv2.tv2play.ui.player.vod.single;

import dagger.MembersInjector;

import dk.tv2.tv2play.utils.base.BaseComposeFragment_MembersInjector;
import dk.tv2.tv2play.utils.imageloader.ImageLoader;
import dk.tv2.tv2play.utils.login.LoginHelper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SingleVodFragment_MembersInjector implements MembersInjector<SingleVodFragment> {
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SingleVodFragment_MembersInjector(Provider<LoginHelper> loginHelperProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SingleVodFragment> create(Provider<LoginHelper> loginHelperProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new SingleVodFragment_MembersInjector(loginHelperProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(SingleVodFragment instance) {
    // The login helper field belongs to the base compose fragment, so it is set through that
    // class's injector rather than here.
    BaseComposeFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(SingleVodFragment instance, ImageLoader imageLoader) {
    // The field is assigned directly from this class, so imageLoader must stay non-private and
    // visible within this package.
    instance.imageLoader = imageLoader;
  }
}
