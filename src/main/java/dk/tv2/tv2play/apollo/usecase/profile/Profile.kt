/*
 * Holds one viewer profile as Parcelable data so it can be passed in Android bundles; name,
 * avatarId and isCurrentProfile can change after creation.
 */
package dk.tv2.tv2play.apollo.usecase.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Profile(
    val profileId: Int,
    var name: String,
    val restricted: Boolean,
    val profileToken: String,
    var avatarId: String,
    val avatar: Avatar,
    val isPrimary: Boolean = false,
    var isCurrentProfile: Boolean = false
) : Parcelable {
    companion object {
        /**
         * Placeholder with id 0, empty strings and Avatar.EMPTY, returned by the mutation mappers
         * when no profile comes back.
         */
        val EMPTY = Profile(0, "", false, "", "", Avatar.EMPTY)
    }
}
