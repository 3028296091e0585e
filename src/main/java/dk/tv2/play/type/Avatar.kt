/*
 * Schema descriptor for the Avatar object type, with no interfaces declared.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class Avatar {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Avatar")
        .build()
  }
}
