/*
 * Exposes the GraphQL object type named Avatar as a shared companion value.
 */
package dk.tv2.tv2play.type

import com.apollographql.apollo3.api.ObjectType

class Avatar {
  companion object {
    val type: ObjectType = ObjectType.Builder("Avatar").build()

  }
}
