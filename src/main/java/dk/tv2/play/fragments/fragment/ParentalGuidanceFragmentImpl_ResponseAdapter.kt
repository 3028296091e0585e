/*
 * Converts the parental guidance fragment between JSON and its data class for the Apollo GraphQL
 * client. fromJson walks the object's fields once and keeps the four nullable values it finds.
 * toJson writes the same four names in the same order. Neither method begins or ends the object;
 * the caller does that.
 */
package dk.tv2.play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ParentalGuidanceFragmentImpl_ResponseAdapter {
  object ParentalGuidanceFragment : Adapter<dk.tv2.play.fragments.fragment.ParentalGuidanceFragment> {
    /**
     * The position of each name is the index that selectName returns, so this list must stay in
     * step with the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "parentalRating",
      "parentalRatingImage",
      "description",
      "voiceoverDescription"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ParentalGuidanceFragment {
      var parentalRating: Int? = null
      var parentalRatingImage: String? = null
      var description: String? = null
      var voiceoverDescription: String? = null
      // A field that is missing from the response keeps its null starting value, and if a name
      // repeats, its last value wins.
      while(true) {
        // Any index outside 0–3, including the end of the object, builds the result at once. No
        // rewind is needed because this type holds no nested fragment.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> parentalRating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> parentalRatingImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> voiceoverDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return dk.tv2.play.fragments.fragment.ParentalGuidanceFragment(
            parentalRating = parentalRating,
            parentalRatingImage = parentalRatingImage,
            description = description,
            voiceoverDescription = voiceoverDescription
          )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.ParentalGuidanceFragment
    ) {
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
