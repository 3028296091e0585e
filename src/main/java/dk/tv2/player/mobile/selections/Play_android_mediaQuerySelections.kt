/*
 * Lays out the selection tree for the media query, which asks only for media, looked up by device
 * capabilities, description, id, download flag and guid, with its fields supplied by the shared
 * media fragment. Its media selection matches the one in the media-plus-ad query, without the ad
 * root field.
 */
package dk.tv2.player.mobile.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import dk.tv2.player.mobile.fragments.fragment.selections.mediaFragmentSelections
import dk.tv2.player.mobile.type.GraphQLString
import dk.tv2.player.mobile.type.Media

@StabilityInferred(parameters = 0)
object Play_android_mediaQuerySelections {
  /**
   * The Media fragment applies only when the returned __typename is Media, which is why __typename
   * is selected as non-null.
   */
  private val __media = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Media",
      possibleTypes = listOf("Media")
    ).selections(mediaFragmentSelections.__root).build()
  )

  /**
   * Every argument is a variable resolved at request time; none is hard-coded here.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "media",
      type = Media.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "capabilities",
        value = CompiledVariable("capabilities")
      ).build(),
      CompiledArgument.Builder(
        name = "deviceDescription",
        value = CompiledVariable("deviceDescription")
      ).build(),
      CompiledArgument.Builder(
        name = "deviceId",
        value = CompiledVariable("deviceId")
      ).build(),
      CompiledArgument.Builder(
        name = "download",
        value = CompiledVariable("download")
      ).build(),
      CompiledArgument.Builder(
        name = "guid",
        value = CompiledVariable("guid")
      ).build()
    ))
    .selections(__media)
    .build()
  )
}
