/*
 * Lays out the selection tree for a query that fetches playback media and ad settings together:
 * media is looked up with device capabilities, description, id, download flag and guid and filled
 * by the shared media fragment, while ad is looked up by guid alone and returns a URL, ppid,
 * vendor and segmentation string. Both root fields read the same guid variable, so they refer to
 * the same item.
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
import dk.tv2.player.mobile.type.Ad
import dk.tv2.player.mobile.type.AdVendor
import dk.tv2.player.mobile.type.GraphQLString
import dk.tv2.player.mobile.type.Media

@StabilityInferred(parameters = 0)
object Play_android_mediaAdQuerySelections {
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
   * All four ad fields are nullable; vendor is typed as the AdVendor enum rather than a plain
   * string.
   */
  private val __ad = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "ppid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "vendor",
      type = AdVendor.type
    ).build(),
    CompiledField.Builder(
      name = "segmentation",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The five media arguments are all variables, so the operation must define each of them; their
   * values also distinguish cached media results, for example the same guid with download true and
   * with download false is stored as two separate fields.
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
    .build(),
    CompiledField.Builder(
      name = "ad",
      type = Ad.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "guid",
        value = CompiledVariable("guid")
      ).build()
    ))
    .selections(__ad)
    .build()
  )
}
