/*
 * Exposes the GraphQL object type named EntityLabel, with no interfaces, as a companion value.
 */
package dk.tv2.tv2play.type

import com.apollographql.apollo3.api.ObjectType

class EntityLabel {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityLabel").build()

  }
}
