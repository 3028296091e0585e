/*
 * Holds the Apollo schema descriptor for the GraphQL interface Structure as an InterfaceType in
 * the companion.
 */
package dk.tv2.tv2play.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.InterfaceType

@StabilityInferred(parameters = 0)
class Structure {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Structure").build()
  }
}
