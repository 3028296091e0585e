/*
 * Binds the GraphQL Int scalar to the Kotlin type kotlin.Int.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Built-in Int
 */
class GraphQLInt {
    companion object {
        val type = CustomScalarType("Int", "kotlin.Int")
    }
}
