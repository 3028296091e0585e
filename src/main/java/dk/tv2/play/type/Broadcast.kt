/*
 * Schema descriptor for Broadcast, declared as implementing the Entity interface type.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class Broadcast {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Broadcast")
        .interfaces(listOf(Entity.type))
        .build()
  }
}
