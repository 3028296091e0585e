/*
 * Holds only the schema descriptor for the GraphQL object type ScalableLogo.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class ScalableLogo {
    companion object {
        val type: ObjectType = ObjectType.Builder("ScalableLogo").build()
    }
}
