/*
 * Schema descriptor for the ConfigurationVersion object type, built with just its name.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class ConfigurationVersion {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ConfigurationVersion")
        .build()
  }
}
