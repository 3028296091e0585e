/*
 * Converts a parental guidance fragment between Apollo JSON and its Kotlin model. Reading matches
 * each key against a fixed name list and fills nullable locals before building the model, while
 * writing emits the same four fields in the same order. Neither method opens or closes a JSON
 * object, so the caller must already be inside one.
 */
package dk.tv2.player.mobile.fragments.fragment

import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 1)
object ParentalGuidanceFragmentImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object ParentalGuidanceFragment : Adapter<dk.tv2.player.mobile.fragments.fragment.ParentalGuidanceFragment>  {
    /**
     * The position of each name is the index that selectName returns, so reordering this list must
     * be matched by the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "parentalRating",
      "parentalRatingImage",
      "description",
      "voiceoverDescription"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ParentalGuidanceFragment {
      var _parentalRating: Int? = null
      var _parentalRatingImage: String? = null
      var _description: String? = null
      var _voiceoverDescription: String? = null
      while (true) {
        // Each field adapter accepts null, so a missing key leaves its local null and a repeated
        // key keeps the last value read. Any result other than 0 to 3 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _parentalRating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _parentalRatingImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _voiceoverDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.ParentalGuidanceFragment(
        parentalRating = _parentalRating,
        parentalRatingImage = _parentalRatingImage,
        description = _description,
        voiceoverDescription = _voiceoverDescription
      )
    }

    /**
     * Every field is written, nulls included; for example, a null description still produces the
     * description name followed by a JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.player.mobile.fragments.fragment.ParentalGuidanceFragment) {
      writer.name("parentalRating")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("parentalRatingImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentalRatingImage)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("voiceoverDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.voiceoverDescription)
    }
  }
}
