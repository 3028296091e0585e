/*
 * Exposes the GraphQL object type named ConfigurationLinks, with no interfaces, as a companion
 * value.
 */
package dk.tv2.tv2play.type

import com.apollographql.apollo3.api.ObjectType

class ConfigurationLinks {
  companion object {
    val type: ObjectType = ObjectType.Builder("ConfigurationLinks").build()

  }
}
