/*
 * Object type descriptor named DetailsViewContentInfoPart, with no interfaces or other properties
 * set.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class DetailsViewContentInfoPart {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DetailsViewContentInfoPart")
        .build()
  }
}
