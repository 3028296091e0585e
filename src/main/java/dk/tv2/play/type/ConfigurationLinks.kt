/*
 * Schema descriptor for the ConfigurationLinks object type, carrying only its name.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class ConfigurationLinks {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ConfigurationLinks")
        .build()
  }
}
