/*
 * Holds only the schema descriptor for the GraphQL root object type Query.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class Query {
    companion object {
        val type: ObjectType = ObjectType.Builder("Query").build()
    }
}
