/*
 * Binds the GraphQL Boolean scalar to kotlin.Boolean as a reusable type reference.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Built-in Boolean
 */
class GraphQLBoolean {
    companion object {
        val type = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
