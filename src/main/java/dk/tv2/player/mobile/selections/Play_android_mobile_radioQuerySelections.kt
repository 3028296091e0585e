/*
 * Describes the radio query's field tree as Apollo compiled selections. There is one audio field,
 * which takes its format and guid arguments from the operation's variables. The returned object
 * must supply its type name, a format and a url.
 */
package dk.tv2.player.mobile.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import dk.tv2.player.mobile.type.Audio
import dk.tv2.player.mobile.type.AudioFormat
import dk.tv2.player.mobile.type.GraphQLString

public object Play_android_mobile_radioQuerySelections {
  /**
   * All three fields are marked notNull, so an audio object missing any of them does not fit this
   * shape. __typename is requested alongside format and url.
   */
  private val __audio: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "format",
      type = AudioFormat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Both argument values are variable references, not literals, so the query's format and guid
   * variables must be set. Audio has no notNull, so this field itself may come back null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "audio",
      type = Audio.type
    ).selections(__audio).arguments(listOf(
      CompiledArgument.Builder(
        name = "format",
        value = CompiledVariable("format")
      ).build(),
      CompiledArgument.Builder(
        name = "guid",
        value = CompiledVariable("guid")
      ).build()
    )).build()
  )
}
