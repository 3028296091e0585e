/*
 * Schema descriptor for the GraphQL object Movie, declared as implementing Entity, Progressable
 * and Recommendable.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class Movie {
  companion object {
    val type: ObjectType = ObjectType.Builder("Movie")
      .interfaces(listOf(
      Entity.type,
      Progressable.type,
      Recommendable.type
    ))
      .build()

  }
}
