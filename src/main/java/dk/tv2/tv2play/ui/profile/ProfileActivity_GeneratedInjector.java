/*
 * Declares the hook through which Hilt injects a ProfileActivity's members.
 */
package dk.tv2.tv2play.ui.profile;

public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
