/*
 * Schema descriptor for the Button object type, built with just its name.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class Button {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Button")
        .build()
  }
}
