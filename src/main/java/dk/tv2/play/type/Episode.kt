/*
 * Schema descriptor for the GraphQL object Episode, declared as implementing Entity, Progressable
 * and Recommendable.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class Episode {
  companion object {
    val type: ObjectType = ObjectType.Builder("Episode")
      .interfaces(listOf(
      Entity.type,
      Progressable.type,
      Recommendable.type
    ))
      .build()

  }
}
