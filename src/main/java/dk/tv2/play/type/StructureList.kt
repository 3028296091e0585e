/*
 * Holds only the schema descriptor for the GraphQL object type StructureList.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class StructureList {
    companion object {
        val type: ObjectType = ObjectType.Builder("StructureList").build()
    }
}
