/*
 * Schema descriptor for the ContentProvider object type, carrying only its name.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class ContentProvider {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ContentProvider")
        .build()
  }
}
