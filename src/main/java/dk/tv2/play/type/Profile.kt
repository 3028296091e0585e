/*
 * Holds only the schema descriptor for the GraphQL object type Profile.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class Profile {
    companion object {
        val type: ObjectType = ObjectType.Builder("Profile").build()
    }
}
