/*
 * Schema descriptor for the GraphQL object type EntityLabel, which declares no interfaces.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class EntityLabel {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityLabel").build()

  }
}
