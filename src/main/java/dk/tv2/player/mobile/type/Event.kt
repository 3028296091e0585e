/*
 * Describes the schema object type Event as implementing Entity and Recommendable, but not
 * Progressable as Episode does.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.ObjectType

class Event {
    companion object {
        val type: ObjectType = ObjectType.Builder("Event")
            .interfaces(listOf(
                Entity.type,
                Recommendable.type
            ))
            .build()
    }
}
