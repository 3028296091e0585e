/*
 * Exposes the GraphQL object type named ConfigurationVersionInformtion, spelled exactly so, as a
 * companion value.
 */
package dk.tv2.tv2play.type

import com.apollographql.apollo3.api.ObjectType

class ConfigurationVersionInformtion {
  companion object {
    val type: ObjectType = ObjectType.Builder("ConfigurationVersionInformtion").build()

  }
}
