/*
 * Holds only the schema descriptor for the GraphQL interface type Structure.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.InterfaceType

class Structure {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("Structure").build()
    }
}
