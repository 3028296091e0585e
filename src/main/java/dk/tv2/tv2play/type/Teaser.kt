/*
 * Holds the Apollo schema descriptor for the GraphQL interface Teaser as an InterfaceType in the
 * companion.
 */
package dk.tv2.tv2play.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.InterfaceType

@StabilityInferred(parameters = 0)
class Teaser {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Teaser").build()
  }
}
