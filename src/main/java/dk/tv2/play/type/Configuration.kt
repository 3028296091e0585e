/*
 * Interface type descriptor named Configuration, built from its name with nothing else.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.InterfaceType

class Configuration {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "Configuration")
        .build()
  }
}
