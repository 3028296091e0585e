/*
 * Holds the Apollo schema descriptor for the GraphQL interface Recommendable as an InterfaceType
 * in the companion.
 */
package dk.tv2.tv2play.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.InterfaceType

@StabilityInferred(parameters = 0)
class Recommendable {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Recommendable").build()
  }
}
