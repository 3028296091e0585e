/*
 * Converts generated GraphQL query and mutation results into Profile, Avatar and AvatarCategory
 * values. Null lists become empty lists, null entries are dropped, and a missing avatar field
 * becomes an empty string.
 */
package dk.tv2.tv2play.apollo.usecase.profile

import dk.tv2.tv2play.Play_android_mobile_avatarsQuery
import dk.tv2.tv2play.Play_android_mobile_profile_create_adultMutation
import dk.tv2.tv2play.Play_android_mobile_profile_create_childMutation
import dk.tv2.tv2play.Play_android_mobile_profile_updateMutation
import dk.tv2.tv2play.Play_android_mobile_profilesQuery

fun Play_android_mobile_avatarsQuery.Data.toViewData(): List<AvatarCategory> {
    // A category whose avatars list is null is kept with an empty list rather than dropped.
    return this.avatars?.nodes?.filterNotNull()?.map { item ->
        AvatarCategory(item.name, item.avatars?.filterNotNull()?.map {
            Avatar(it.id, it.altText, it.url)
        } ?: listOf())
    } ?: listOf()
}

/**
 * The first list holds server messages and the second holds profiles. Nulls are filtered before
 * indexing, so nodes [null, A, B] mark A as primary; isCurrentProfile stays false.
 */
fun Play_android_mobile_profilesQuery.Data.toViewData(): Pair<List<String>, List<Profile>> {
    return Pair(
        this.profiles?.messages?.filterNotNull()?.toList() ?: listOf(),
        this.profiles?.nodes?.filterNotNull()?.mapIndexed { index, item ->
            // The first profile in the list is the primary one
            Profile(
                item.profileId, item.name, item.restricted, item.profileToken, item.avatarId,
                Avatar(item.avatar?.id ?: "", item.avatar?.altText ?: "", item.avatar?.url ?: ""),
                index == 0)
        } ?: listOf()
    )
}

fun Play_android_mobile_profile_updateMutation.Data.toViewData(): Profile {
    // isPrimary and isCurrentProfile keep their false defaults here.
    return this.updateProfile?.let {
        Profile(it.profileId, it.name, it.restricted, it.profileToken, it.avatarId,
            Avatar(it.avatar?.id ?: "", it.avatar?.altText ?: "", it.avatar?.url ?: ""))
    } ?: run {
        // A null updateProfile yields the placeholder, which callers can recognise by profileId 0.
        Profile.EMPTY
    }
}

fun Play_android_mobile_profile_create_adultMutation.Data.toViewData(): Profile {
    // Same mapping as the update mapper, but reading createProfile.
    return this.createProfile?.let {
        Profile(it.profileId, it.name, it.restricted, it.profileToken, it.avatarId,
            Avatar(it.avatar?.id ?: "", it.avatar?.altText ?: "", it.avatar?.url ?: ""))
    } ?: run {
        Profile.EMPTY
    }
}

fun Play_android_mobile_profile_create_childMutation.Data.toViewData(): Profile {
    // Child creation maps identically; restricted comes from the server, not from this mapper.
    return this.createProfile?.let {
        Profile(it.profileId, it.name, it.restricted, it.profileToken, it.avatarId,
            Avatar(it.avatar?.id ?: "", it.avatar?.altText ?: "", it.avatar?.url ?: ""))
    } ?: run {
        Profile.EMPTY
    }
}
