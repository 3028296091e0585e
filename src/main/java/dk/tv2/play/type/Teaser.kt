/*
 * Holds only the schema descriptor for the GraphQL interface type Teaser.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.InterfaceType

class Teaser {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("Teaser").build()
    }
}
