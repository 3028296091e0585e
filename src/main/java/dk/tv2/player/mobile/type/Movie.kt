/*
 * Declares the Movie object type, implementing the Entity, Progressable and Recommendable
 * interface types.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.ObjectType

class Movie {
    companion object {
        val type = ObjectType.Builder("Movie")
                .interfaces(listOf(Entity.type,Progressable.type,Recommendable.type))
                .build()
    }
}
