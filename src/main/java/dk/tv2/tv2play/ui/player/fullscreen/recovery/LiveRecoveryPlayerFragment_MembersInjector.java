/*
 * Fills the injectable fields of a LiveRecoveryPlayerFragment from two providers. injectMembers
 * first sets the inherited login helper through BaseComposeFragment's injector, then sets the
 * image loader. Both providers are resolved again on every call.
 */
package dk.tv2.tv2play.ui.player.fullscreen.recovery;

import dagger.MembersInjector;

import dk.tv2.tv2play.utils.base.BaseComposeFragment_MembersInjector;
import dk.tv2.tv2play.utils.imageloader.ImageLoader;
import dk.tv2.tv2play.utils.login.LoginHelper;

import javax.inject.Provider;

public final class LiveRecoveryPlayerFragment_MembersInjector implements MembersInjector<LiveRecoveryPlayerFragment> {
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public LiveRecoveryPlayerFragment_MembersInjector(Provider<LoginHelper> loginHelperProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<LiveRecoveryPlayerFragment> create(
      Provider<LoginHelper> loginHelperProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new LiveRecoveryPlayerFragment_MembersInjector(loginHelperProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(LiveRecoveryPlayerFragment instance) {
    // The inherited field is set by the base class's own injector rather than being assigned here.
    BaseComposeFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Assigns the field directly, so imageLoader must not be private and must be visible in this
   * package. It can also be called on its own to set just this field.
   */
  public static void injectImageLoader(LiveRecoveryPlayerFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
