/*
 * Fills a MainActivity's injectable fields from four providers. The constructor (or create()) only
 * stores the providers. injectMembers takes one object from each provider and writes it into the
 * activity: the first two go through the base class's injector methods, the last two through this
 * class's static methods. Those static methods take ready objects, so they can set the fields
 * without any provider.
 */
package dk.tv2.tv2play.ui.main;

import dagger.MembersInjector;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.utils.base.BaseComposeActivity_MembersInjector;
import dk.tv2.tv2play.utils.imageloader.ImageLoader;
import dk.tv2.tv2play.utils.login.LoginHelper;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AdobeService> adobeServiceProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public MainActivity_MembersInjector(Provider<AdobeService> adobeServiceProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<AppNavigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.adobeServiceProvider = adobeServiceProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<AdobeService> adobeServiceProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<AppNavigator> navigatorProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new MainActivity_MembersInjector(adobeServiceProvider, loginHelperProvider,
        navigatorProvider, imageLoaderProvider);
  }

  /**
   * Base-class fields are written before the activity's own. Each get() runs only just before its
   * field is written, so if one provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    BaseComposeActivity_MembersInjector.injectAdobeService(instance, adobeServiceProvider.get());
    BaseComposeActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Assigns the field directly, with no null check, so the navigator field must stay visible to
   * this package.
   */
  public static void injectNavigator(MainActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Same direct assignment as injectNavigator; a later call overwrites an earlier value.
   */
  public static void injectImageLoader(MainActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
