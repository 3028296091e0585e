package dk.tv2.tv2play.utils.datastore.profile;

/**
 * Read-only view shared by ProfilesDS and its Builder. getCurrent returns the default instance
 * rather than null when unset, so use hasCurrent to tell the two apart.
 */
public interface ProfilesDSOrBuilder extends
    // @@protoc_insertion_point(interface_extends:ProfilesDS)
    com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .ProfileDS profile = 1;</code>
     */
    java.util.List<dk.tv2.tv2play.utils.datastore.profile.ProfileDS>
    getProfileList();
    /**
     * <code>repeated .ProfileDS profile = 1;</code>
     */
    dk.tv2.tv2play.utils.datastore.profile.ProfileDS getProfile(int index);
    /**
     * <code>repeated .ProfileDS profile = 1;</code>
     */
    int getProfileCount();

    /**
     * <code>.ProfileDS current = 2;</code>
     */
    boolean hasCurrent();
    /**
     * <code>.ProfileDS current = 2;</code>
     */
    dk.tv2.tv2play.utils.datastore.profile.ProfileDS getCurrent();
}
