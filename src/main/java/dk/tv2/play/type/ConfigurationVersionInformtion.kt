/*
 * Object type descriptor named ConfigurationVersionInformtion, carrying only that name and nothing
 * else.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class ConfigurationVersionInformtion {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ConfigurationVersionInformtion")
        .build()
  }
}
