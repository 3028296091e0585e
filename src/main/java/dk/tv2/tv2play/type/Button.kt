/*
 * Exposes the GraphQL object type named Button, with no interfaces, as a companion value.
 */
package dk.tv2.tv2play.type

import com.apollographql.apollo3.api.ObjectType

class Button {
  companion object {
    val type: ObjectType = ObjectType.Builder("Button").build()

  }
}
