/*
 * Exposes the GraphQL object type named BroadcastList, with no interfaces, as a companion value.
 */
package dk.tv2.tv2play.type

import com.apollographql.apollo3.api.ObjectType

class BroadcastList {
  companion object {
    val type: ObjectType = ObjectType.Builder("BroadcastList").build()

  }
}
