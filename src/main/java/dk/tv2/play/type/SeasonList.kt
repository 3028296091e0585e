/*
 * Holds only the schema descriptor for the GraphQL object type SeasonList.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class SeasonList {
    companion object {
        val type: ObjectType = ObjectType.Builder("SeasonList").build()
    }
}
