/*
 * Holds only the schema descriptor for the GraphQL object type PrismicImageDimensions.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class PrismicImageDimensions {
    companion object {
        val type: ObjectType = ObjectType.Builder("PrismicImageDimensions").build()
    }
}
