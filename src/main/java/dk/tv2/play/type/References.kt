/*
 * Holds only the schema descriptor for the GraphQL object type References.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class References {
    companion object {
        val type: ObjectType = ObjectType.Builder("References").build()
    }
}
