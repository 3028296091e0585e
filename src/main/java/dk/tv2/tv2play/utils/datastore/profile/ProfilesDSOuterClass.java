/*
 * Offers only a static hook, which leaves the given extension registry unchanged.
 */
package dk.tv2.tv2play.utils.datastore.profile;

public final class ProfilesDSOuterClass {
  private ProfilesDSOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
