/*
 * Holds only the schema descriptor for the GraphQL object type Season.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class Season {
    companion object {
        val type: ObjectType = ObjectType.Builder("Season").build()
    }
}
