/*
 * Schema descriptor for the GraphQL object type Epg, which declares no interfaces.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class Epg {
  companion object {
    val type: ObjectType = ObjectType.Builder("Epg").build()

  }
}
