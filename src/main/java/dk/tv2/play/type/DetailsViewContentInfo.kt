/*
 * Schema descriptor for the DetailsViewContentInfo object type, built from its name alone.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class DetailsViewContentInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DetailsViewContentInfo")
        .build()
  }
}
