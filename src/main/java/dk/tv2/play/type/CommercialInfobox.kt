/*
 * Interface type descriptor named CommercialInfobox, with no further properties set on it.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.InterfaceType

class CommercialInfobox {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "CommercialInfobox")
        .build()
  }
}
