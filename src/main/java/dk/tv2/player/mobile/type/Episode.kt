/*
 * Describes the schema object type Episode and registers it as implementing the Entity,
 * Progressable and Recommendable interfaces.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.ObjectType

class Episode {
    companion object {
        val type: ObjectType = ObjectType.Builder("Episode")
            .interfaces(listOf(
                Entity.type,
                Progressable.type,
                Recommendable.type
            ))
            .build()
    }
}
