/*
 * Fetches avatars for a segment by its enum name and flattens every category's avatars into one
 * list, keeping category order.
 */
package dk.tv2.tv2play.apollo.usecase.profile

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.profile.Avatar
import dk.tv2.play.data.profile.AvatarSegment
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class AvatarUseCase @Inject constructor(
    private val apolloClient: ApolloClientWrapper
) {
    fun getAvatars(segment: AvatarSegment): Single<List<Avatar>> {
        return apolloClient.getAvatars(segment.name)
            .map { categoryList ->
                val avatarList = mutableListOf<Avatar>()
                categoryList.forEach { category ->
                    avatarList.addAll(category.avatars)
                }
                // Returns a read-only copy; an empty category list gives an empty list.
                avatarList.toList()
            }
    }
}
