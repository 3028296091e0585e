/*
 * Names the object type that the radio query's audio field returns.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.ObjectType

public class Audio {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Audio").build()
  }
}
