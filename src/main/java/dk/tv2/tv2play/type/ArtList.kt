/*
 * Exposes the GraphQL object type named ArtList as a shared companion value.
 */
package dk.tv2.tv2play.type

import com.apollographql.apollo3.api.ObjectType

class ArtList {
  companion object {
    val type: ObjectType = ObjectType.Builder("ArtList").build()

  }
}
