/*
 * Binds the GraphQL ID scalar to kotlin.String, so IDs stay text.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Built-in ID
 */
class GraphQLID {
    companion object {
        val type = CustomScalarType("ID", "kotlin.String")
    }
}
