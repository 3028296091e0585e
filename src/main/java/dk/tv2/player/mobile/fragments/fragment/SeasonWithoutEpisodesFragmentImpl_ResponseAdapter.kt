/*
 * Converts the season fragment between its JSON response form and the Kotlin data class, using
 * Apollo's JsonReader and JsonWriter. fromJson accepts the fields in any order, while toJson
 * always writes them in one fixed order. Each value goes through Apollo's nullable string or int
 * adapter, so a null value stays null in both directions.
 */
package dk.tv2.player.mobile.fragments.fragment

import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SeasonWithoutEpisodesFragmentImpl_ResponseAdapter {
  object SeasonWithoutEpisodesFragment :
      Adapter<dk.tv2.player.mobile.fragments.fragment.SeasonWithoutEpisodesFragment> {
    /**
     * selectName returns a name's position in this list, so the branches 0, 1 and 2 below depend
     * on this order.
     */
    val RESPONSE_NAMES = listOf("id", "title", "seasonNumber")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.SeasonWithoutEpisodesFragment {
      var id: kotlin.String? = null
      var title: kotlin.String? = null
      var seasonNumber: kotlin.Int? = null
      // Any result other than 0, 1 or 2 ends the loop, and a field that never appeared stays null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> seasonNumber = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.SeasonWithoutEpisodesFragment(
        id = id,
        title = title,
        seasonNumber = seasonNumber
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.SeasonWithoutEpisodesFragment,
    ) {
      // Neither method begins or ends an object, so the caller must open and close the enclosing
      // JSON object.
      writer.name("id")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("seasonNumber")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.seasonNumber)
    }
  }
}
