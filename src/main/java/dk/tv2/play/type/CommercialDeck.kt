/*
 * Schema descriptor for CommercialDeck, an interface type rather than an object type.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.InterfaceType

class CommercialDeck {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "CommercialDeck")
        .build()
  }
}
