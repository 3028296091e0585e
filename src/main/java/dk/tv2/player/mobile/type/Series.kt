/*
 * Declares the GraphQL object type "Series" and records that it implements both the Entity and
 * Recommendable interface types.
 */
package dk.tv2.player.mobile.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 1)
class Series {
  companion object {
    val type: ObjectType = ObjectType.Builder("Series")
            .interfaces(listOf(Entity.type, Recommendable.type)).build()
  }
}
