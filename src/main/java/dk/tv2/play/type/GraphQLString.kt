/*
 * Binds the built-in GraphQL String scalar to kotlin.String for Apollo's type mapping.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")

  }
}
