/*
 * Schema descriptor for the BroadcastList object type, carrying only its name.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class BroadcastList {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "BroadcastList")
        .build()
  }
}
