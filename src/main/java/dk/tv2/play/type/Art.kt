/*
 * Schema descriptor for the Art object type, used in selection field types.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class Art {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Art")
        .build()
  }
}
