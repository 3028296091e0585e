/*
 * Exposes the GraphQL interface type named CommercialDeck as a shared companion value.
 */
package dk.tv2.tv2play.type

import com.apollographql.apollo3.api.InterfaceType

class CommercialDeck {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("CommercialDeck").build()

  }
}
