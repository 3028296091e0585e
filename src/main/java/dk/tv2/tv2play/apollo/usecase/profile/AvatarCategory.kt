/*
 * Parcelable named group of avatars, carried together with its Avatar list.
 */
package dk.tv2.tv2play.apollo.usecase.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvatarCategory(
    val name: String,
    val avatars: List<Avatar>,
) : Parcelable
