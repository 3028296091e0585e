/*
 * Registers the ArtList object type under its schema name for Apollo.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.ObjectType

public class ArtList {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ArtList").build()
  }
}
