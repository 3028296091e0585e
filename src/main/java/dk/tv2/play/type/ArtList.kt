/*
 * Schema descriptor for ArtList, the type of a focus deck's backgroundImages field.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class ArtList {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ArtList")
        .build()
  }
}
