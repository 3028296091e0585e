/*
 * Holds only the schema descriptor for the GraphQL interface type Progressable.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.InterfaceType

class Progressable {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("Progressable").build()
    }
}
