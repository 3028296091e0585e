/*
 * Holds only the schema descriptor for the GraphQL object type PrismicLabel.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class PrismicLabel {
    companion object {
        val type: ObjectType = ObjectType.Builder("PrismicLabel").build()
    }
}
