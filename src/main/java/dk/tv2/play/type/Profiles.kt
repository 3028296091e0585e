/*
 * Holds only the schema descriptor for the GraphQL object type Profiles.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class Profiles {
    companion object {
        val type: ObjectType = ObjectType.Builder("Profiles").build()
    }
}
