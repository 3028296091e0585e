/*
 * Schema descriptor for the AvatarCategory object type, built from its name alone.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class AvatarCategory {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AvatarCategory")
        .build()
  }
}
