/*
 * Holds only the schema descriptor for the GraphQL interface type Recommendable.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.InterfaceType

class Recommendable {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("Recommendable").build()
    }
}
