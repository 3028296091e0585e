/*
 * Exposes the GraphQL interface type Entity, which the Broadcast and Episode object types list
 * among their interfaces.
 */
package dk.tv2.tv2play.type

import com.apollographql.apollo3.api.InterfaceType

class Entity {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Entity").build()

  }
}
