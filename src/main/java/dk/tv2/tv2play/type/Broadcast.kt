/*
 * Exposes the GraphQL object type Broadcast, declared as implementing the Entity interface.
 */
package dk.tv2.tv2play.type

import com.apollographql.apollo3.api.ObjectType

class Broadcast {
  companion object {
    val type: ObjectType = ObjectType.Builder("Broadcast").interfaces(listOf(Entity.type)).build()

  }
}
