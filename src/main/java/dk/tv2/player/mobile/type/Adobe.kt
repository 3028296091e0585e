/*
 * Registers the Adobe object type under its schema name for Apollo.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.ObjectType

public class Adobe {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Adobe").build()
  }
}
