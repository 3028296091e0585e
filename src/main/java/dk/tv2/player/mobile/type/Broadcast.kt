/*
 * Registers the Broadcast object type and declares that it implements the Entity interface.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.ObjectType

public class Broadcast {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Broadcast").interfaces(listOf(
            Entity.type
        )).build()
  }
}
