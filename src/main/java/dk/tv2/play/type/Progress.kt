/*
 * Holds only the schema descriptor for the GraphQL object type Progress.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class Progress {
    companion object {
        val type: ObjectType = ObjectType.Builder("Progress").build()
    }
}
