/*
 * Creates ProfileNameValidator objects with the no-argument constructor; create returns one shared
 * factory from the lazily loaded holder, while get and newInstance build a new validator on each
 * call.
 */
package dk.tv2.tv2play.ui.profile.details;

import dagger.internal.Provider;

public final class ProfileNameValidator_Factory implements Provider<ProfileNameValidator> {
  @Override
  public ProfileNameValidator get() {
    return newInstance();
  }

  public static ProfileNameValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileNameValidator newInstance() {
    return new ProfileNameValidator();
  }

  public static final class InstanceHolder {
    private static final ProfileNameValidator_Factory INSTANCE = new ProfileNameValidator_Factory();

    private InstanceHolder() {
    }
  }
}
