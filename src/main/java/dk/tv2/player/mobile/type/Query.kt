/*
 * Declares the Query object type as a type reference, with no interfaces.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Entry point
 */
class Query {
    companion object {
        val type = ObjectType.Builder("Query")
                .build()
    }
}
