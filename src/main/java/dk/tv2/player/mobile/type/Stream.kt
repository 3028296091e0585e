/*
 * Holds the schema descriptor for the GraphQL object type "Stream", built once with no interfaces.
 */
package dk.tv2.player.mobile.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 1)
class Stream {
  companion object {
    val type: ObjectType = ObjectType.Builder("Stream").build()
  }
}
