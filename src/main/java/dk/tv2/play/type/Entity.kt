/*
 * Schema descriptor for the GraphQL interface Entity, which Episode, Movie and Event declare.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.InterfaceType

class Entity {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Entity").build()

  }
}
