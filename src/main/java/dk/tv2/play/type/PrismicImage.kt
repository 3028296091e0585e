/*
 * Holds only the schema descriptor for the GraphQL object type PrismicImage.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class PrismicImage {
    companion object {
        val type: ObjectType = ObjectType.Builder("PrismicImage").build()
    }
}
