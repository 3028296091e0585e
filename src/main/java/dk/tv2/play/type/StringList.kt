/*
 * Holds only the schema descriptor for the GraphQL object type StringList.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class StringList {
    companion object {
        val type: ObjectType = ObjectType.Builder("StringList").build()
    }
}
