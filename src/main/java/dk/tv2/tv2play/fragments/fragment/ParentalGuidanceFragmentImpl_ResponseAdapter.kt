/*
 * Converts the parental-guidance fragment between its JSON response form and the
 * ParentalGuidanceFragment model through Apollo's Adapter interface. fromJson reads the four
 * fields of the current object by name into locals and builds the model from them, and toJson
 * writes the same four names back in a fixed order. Every field goes through a nullable scalar
 * adapter, so a missing or null field stays null instead of failing the parse.
 */
package dk.tv2.tv2play.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter

@StabilityInferred(parameters = 0)
object ParentalGuidanceFragmentImpl_ResponseAdapter {

  @StabilityInferred(parameters = 0)
  object ParentalGuidanceFragment : Adapter<dk.tv2.tv2play.fragments.fragment.ParentalGuidanceFragment> {
    /**
     * A name's position in this list is the index selectName returns, so it must match the branch
     * numbers in fromJson; reordering names without reordering the branches would put values into
     * the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "parentalRating",
        "parentalRatingImage",
        "description",
        "voiceoverDescription"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ParentalGuidanceFragment {
      var parentalRating: Int? = null
      var parentalRatingImage: String? = null
      var description: String? = null
      var voiceoverDescription: String? = null

      // Loops until selectName reports no further known name, and a key that repeats overwrites
      // the earlier value. For example {"parentalRating": 15, "description": "x"} yields rating
      // 15, description x and null for the image and voiceover fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> parentalRating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> parentalRatingImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> voiceoverDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.tv2play.fragments.fragment.ParentalGuidanceFragment(
        parentalRating = parentalRating,
        parentalRatingImage = parentalRatingImage,
        description = description,
        voiceoverDescription = voiceoverDescription
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ParentalGuidanceFragment) {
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
