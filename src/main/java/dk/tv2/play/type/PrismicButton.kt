/*
 * Holds only the schema descriptor for the GraphQL object type PrismicButton.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class PrismicButton {
    companion object {
        val type: ObjectType = ObjectType.Builder("PrismicButton").build()
    }
}
