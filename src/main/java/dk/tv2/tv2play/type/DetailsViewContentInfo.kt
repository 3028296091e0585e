/*
 * Exposes the GraphQL object type named DetailsViewContentInfo, with no interfaces, as a companion
 * value.
 */
package dk.tv2.tv2play.type

import com.apollographql.apollo3.api.ObjectType

class DetailsViewContentInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("DetailsViewContentInfo").build()

  }
}
