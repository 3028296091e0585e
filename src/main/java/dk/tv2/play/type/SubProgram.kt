/*
 * Holds only the schema descriptor for the GraphQL object type SubProgram.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class SubProgram {
    companion object {
        val type: ObjectType = ObjectType.Builder("SubProgram").build()
    }
}
