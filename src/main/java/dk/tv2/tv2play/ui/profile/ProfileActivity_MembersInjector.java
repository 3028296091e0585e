/*
 * Sets the navigator field of a ProfileActivity. injectMembers fetches one AppNavigator from the
 * stored provider and passes it to injectNavigator, which assigns the field.
 */
package dk.tv2.tv2play.ui.profile;

import dagger.MembersInjector;

import dk.tv2.tv2play.navigation.AppNavigator;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<AppNavigator> navigatorProvider;

  public ProfileActivity_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ProfileActivity> create(Provider<AppNavigator> navigatorProvider) {
    return new ProfileActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(ProfileActivity instance, AppNavigator navigator) {
    // The field is assigned directly from this class, so navigator must stay non-private and
    // visible within this package.
    instance.navigator = navigator;
  }
}
