/*
 * Describes the GraphQL object type Series, declared to implement the Entity and Recommendable
 * interfaces.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class Series {
    companion object {
        val type: ObjectType = ObjectType.Builder("Series").
                interfaces(listOf(Entity.type, Recommendable.type)).build()
    }
}
