/*
 * Holds the Apollo schema descriptor for the GraphQL object type SeasonList, built once in the
 * companion.
 */
package dk.tv2.tv2play.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 0)
class SeasonList {
  companion object {
    val type: ObjectType = ObjectType.Builder("SeasonList").build()
  }
}
