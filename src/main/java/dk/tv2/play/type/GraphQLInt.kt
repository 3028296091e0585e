/*
 * Binds the built-in GraphQL Int scalar to kotlin.Int for Apollo's type mapping.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")

  }
}
