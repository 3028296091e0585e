/*
 * Holds only the schema descriptor for the GraphQL object type ReferredType.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class ReferredType {
    companion object {
        val type: ObjectType = ObjectType.Builder("ReferredType").build()
    }
}
