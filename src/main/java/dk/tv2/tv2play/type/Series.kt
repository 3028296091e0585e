/*
 * Describes the GraphQL object type Series and declares that it implements the Entity and
 * Recommendable interfaces by referencing their descriptors.
 */
package dk.tv2.tv2play.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 0)
class Series {
  companion object {
    val type: ObjectType = ObjectType.Builder("Series").interfaces(listOf(
          Entity.type,
          Recommendable.type
      )).build()
  }
}
