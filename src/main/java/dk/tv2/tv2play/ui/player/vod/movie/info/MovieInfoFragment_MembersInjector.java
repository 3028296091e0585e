/*
 * Fills a MovieInfoFragment's injected fields from two providers: one for a LoginHelper and one
 * for an ImageLoader.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info;

import dagger.MembersInjector;

import dk.tv2.tv2play.utils.base.BaseComposeFragment_MembersInjector;
import dk.tv2.tv2play.utils.imageloader.ImageLoader;
import dk.tv2.tv2play.utils.login.LoginHelper;

import javax.inject.Provider;

public final class MovieInfoFragment_MembersInjector implements MembersInjector<MovieInfoFragment> {
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public MovieInfoFragment_MembersInjector(Provider<LoginHelper> loginHelperProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MovieInfoFragment> create(Provider<LoginHelper> loginHelperProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new MovieInfoFragment_MembersInjector(loginHelperProvider, imageLoaderProvider);
  }

  /**
   * Sets the base-class field first, through BaseComposeFragment_MembersInjector, and then the
   * fragment's own image loader. Each call resolves both providers again, so a fragment injected a
   * second time gets whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(MovieInfoFragment instance) {
    BaseComposeFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field directly, so MovieInfoFragment.imageLoader must stay visible within this
   * package.
   */
  public static void injectImageLoader(MovieInfoFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
