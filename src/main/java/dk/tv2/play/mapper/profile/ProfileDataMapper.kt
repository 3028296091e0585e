/*
 * Maps GraphQL results for avatars, profiles and the profile create and update mutations into the
 * app's AvatarCategory, Avatar and Profile models. Each mapper is an extension on its operation's
 * Data type. Each drops null list entries, turns absent collections into empty lists and turns an
 * absent mutation payload into Profile.EMPTY. Avatar fields inside a profile default to empty
 * strings, while avatars from the avatar query are passed through as they are.
 */
package dk.tv2.play.mapper.profile

import dk.tv2.play.Play_android_avatarsQuery
import dk.tv2.play.Play_android_profile_create_adultMutation
import dk.tv2.play.Play_android_profile_create_childMutation
import dk.tv2.play.Play_android_profile_updateMutation
import dk.tv2.play.Play_android_profilesQuery
import dk.tv2.play.data.profile.Avatar
import dk.tv2.play.data.profile.AvatarCategory
import dk.tv2.play.data.profile.Profile

fun Play_android_avatarsQuery.Data.toViewData(): List<AvatarCategory> {
    // A missing avatars or nodes gives an empty list. A category whose avatar list is null keeps
    // its name with no avatars, and null avatars inside a list are skipped.
    return this.avatars?.nodes?.filterNotNull()?.map {
        AvatarCategory(
            name = it.name,
            avatars = it.avatars?.filterNotNull()?.map { avatar ->
                Avatar(
                    id = avatar.id,
                    altText = avatar.altText,
                    url = avatar.url
                )
            } ?: emptyList()
        )
    } ?: emptyList()
}

fun Play_android_profilesQuery.Data.toViewData(): Pair<List<String>, List<Profile>> {
    // Null messages are dropped, and a missing profiles object gives no messages as well as no
    // profiles.
    val messages: List<String> = this.profiles?.messages?.filterNotNull()?.toList() ?: emptyList()
    // Null nodes are dropped before indexing, so isPrimary marks the first non-null profile in server
    // order. For example, nodes [null, A, B] make A primary.
    val profiles: List<Profile> = this.profiles?.nodes?.filterNotNull()?.mapIndexed { i, node ->
        Profile(
            profileId = node.profileId,
            name = node.name,
            restricted = node.restricted,
            profileToken = node.profileToken,
            avatarId = node.avatarId,
            avatar = Avatar(
                id = node.avatar?.id ?: "",
                altText = node.avatar?.altText ?: "",
                url = node.avatar?.url ?: ""
            ),
            isPrimary = i == 0
        )
    } ?: emptyList()

    // Messages come first in the pair and profiles second.
    return Pair(messages, profiles)
}

/**
 * A null updateProfile gives Profile.EMPTY. isPrimary is not passed, so the result takes Profile's
 * default rather than the value the profiles query would give.
 */
fun Play_android_profile_updateMutation.Data.toViewData(): Profile {
    val updatedProfile = this.updateProfile ?: return Profile.EMPTY

    return Profile(
        profileId = updatedProfile.profileId,
        name = updatedProfile.name,
        restricted = updatedProfile.restricted,
        profileToken = updatedProfile.profileToken,
        avatarId = updatedProfile.avatarId,
        avatar = Avatar(
            id = updatedProfile.avatar?.id ?: "",
            altText = updatedProfile.avatar?.altText ?: "",
            url = updatedProfile.avatar?.url ?: ""
        )
    )
}

/**
 * Builds the same Profile as the update mapper, but from createProfile. As there, isPrimary is
 * left to Profile's default and a null payload gives Profile.EMPTY.
 */
fun Play_android_profile_create_adultMutation.Data.toViewData(): Profile {
    val updatedProfile = this.createProfile ?: return Profile.EMPTY

    return Profile(
        profileId = updatedProfile.profileId,
        name = updatedProfile.name,
        restricted = updatedProfile.restricted,
        profileToken = updatedProfile.profileToken,
        avatarId = updatedProfile.avatarId,
        avatar = Avatar(
            id = updatedProfile.avatar?.id ?: "",
            altText = updatedProfile.avatar?.altText ?: "",
            url = updatedProfile.avatar?.url ?: ""
        )
    )
}

/**
 * The child mutation maps exactly like the adult one, so any difference in restriction comes from
 * the server's restricted value, not from this code.
 */
fun Play_android_profile_create_childMutation.Data.toViewData(): Profile {
    val updatedProfile = this.createProfile ?: return Profile.EMPTY

    return Profile(
        profileId = updatedProfile.profileId,
        name = updatedProfile.name,
        restricted = updatedProfile.restricted,
        profileToken = updatedProfile.profileToken,
        avatarId = updatedProfile.avatarId,
        avatar = Avatar(
            id = updatedProfile.avatar?.id ?: "",
            altText = updatedProfile.avatar?.altText ?: "",
            url = updatedProfile.avatar?.url ?: ""
        )
    )
}
