/*
 * Binds the built-in GraphQL Boolean scalar to kotlin.Boolean for Apollo's type mapping.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")

  }
}
