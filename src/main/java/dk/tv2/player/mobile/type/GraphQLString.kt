/*
 * Binds the GraphQL String scalar to kotlin.String as a reusable type reference.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Built-in String
 */
class GraphQLString {
    companion object {
        val type = CustomScalarType("String", "kotlin.String")
    }
}
