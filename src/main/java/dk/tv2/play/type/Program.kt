/*
 * Describes the GraphQL object type Program, declared to implement the Entity, Progressable and
 * Recommendable interfaces.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class Program {
    companion object {
        val type: ObjectType = ObjectType.Builder("Program").
                interfaces(listOf(Entity.type, Progressable.type, Recommendable.type)).build()
    }
}
