/*
 * Holds the Apollo schema descriptor for the GraphQL object type ReferredType, built once in the
 * companion.
 */
package dk.tv2.tv2play.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 0)
class ReferredType {
  companion object {
    val type: ObjectType = ObjectType.Builder("ReferredType").build()
  }
}
