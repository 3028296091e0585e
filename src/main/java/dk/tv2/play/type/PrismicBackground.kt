/*
 * Holds only the schema descriptor for the GraphQL object type PrismicBackground.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class PrismicBackground {
    companion object {
        val type: ObjectType = ObjectType.Builder("PrismicBackground").build()
    }
}
