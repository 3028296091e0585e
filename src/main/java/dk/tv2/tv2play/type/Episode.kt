/*
 * Exposes the GraphQL object type Episode, declared as implementing the Entity, Progressable and
 * Recommendable interfaces.
 */
package dk.tv2.tv2play.type

import com.apollographql.apollo3.api.ObjectType

class Episode {
  companion object {
    val type: ObjectType = ObjectType.Builder("Episode").interfaces(listOf(Entity.type,
        Progressable.type, Recommendable.type)).build()

  }
}
