/*
 * Binds the GraphQL Float scalar to kotlin.Double, not kotlin.Float.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Built-in Float
 */
class GraphQLFloat {
    companion object {
        val type = CustomScalarType("Float", "kotlin.Double")
    }
}
