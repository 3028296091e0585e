/*
 * Holds only the schema descriptor for the GraphQL object type WebLink.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class WebLink {
    companion object {
        val type: ObjectType = ObjectType.Builder("WebLink").build()
    }
}
