/*
 * Schema descriptor for the AvatarCategoryList object type, carrying only its name.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class AvatarCategoryList {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AvatarCategoryList")
        .build()
  }
}
