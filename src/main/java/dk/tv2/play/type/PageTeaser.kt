/*
 * Schema descriptor for the GraphQL object PageTeaser, declared as implementing the Teaser
 * interface.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class PageTeaser {
  companion object {
    val type: ObjectType = ObjectType.Builder("PageTeaser")
      .interfaces(listOf(
      Teaser.type
    ))
      .build()

  }
}
