/*
 * Sets only the loginHelper field on an existing BaseComposeFragment. injectMembers takes one
 * value from the provider on each call and passes it to the static injector, which assigns the
 * field directly.
 */
package dk.tv2.tv2play.utils.base;

import dagger.MembersInjector;

import dk.tv2.tv2play.utils.login.LoginHelper;

import javax.inject.Provider;

public final class BaseComposeFragment_MembersInjector implements MembersInjector<BaseComposeFragment> {
  private final Provider<LoginHelper> loginHelperProvider;

  public BaseComposeFragment_MembersInjector(Provider<LoginHelper> loginHelperProvider) {
    this.loginHelperProvider = loginHelperProvider;
  }

  public static MembersInjector<BaseComposeFragment> create(
      Provider<LoginHelper> loginHelperProvider) {
    return new BaseComposeFragment_MembersInjector(loginHelperProvider);
  }

  @Override
  public void injectMembers(BaseComposeFragment instance) {
    // The provider is read at injection time rather than at construction.
    injectLoginHelper(instance, loginHelperProvider.get());
  }

  public static void injectLoginHelper(BaseComposeFragment instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }
}
