/*
 * Binds the built-in GraphQL Float scalar to kotlin.Float rather than Double.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")

  }
}
