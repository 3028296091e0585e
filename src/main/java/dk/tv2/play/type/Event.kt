/*
 * Schema descriptor for the GraphQL object Event, declared as implementing only Entity and
 * Recommendable.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class Event {
  companion object {
    val type: ObjectType = ObjectType.Builder("Event")
      .interfaces(listOf(
      Entity.type,
      Recommendable.type
    ))
      .build()

  }
}
