/*
 * Converts the season GraphQL fragment between JSON and its Kotlin model through Apollo's Adapter
 * interface. fromJson gathers fields in whatever order they arrive, then builds the model once the
 * loop ends, while toJson always writes guid, title and seasonNumber in that fixed order.
 */
package dk.tv2.play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

public object SeasonFragmentImpl_ResponseAdapter {
  /**
   * @see dk.tv2.play.fragments.fragment.SeasonFragment
   */
  public object SeasonFragment : Adapter<dk.tv2.play.fragments.fragment.SeasonFragment> {
    /**
     * Order matters: selectName returns an index into this list, and fromJson's branches 0, 1 and
     * 2 depend on it.
     */
    public val RESPONSE_NAMES: List<String> = listOf("guid",
        "title",
        "seasonNumber")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.SeasonFragment {
      var guid_1: String? = null
      var title_1: String? = null
      var seasonNumber_1: Int? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // guid uses the non-null StringAdapter, unlike the nullable adapters for title and
          // seasonNumber.
          0 -> guid_1 = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title_1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> seasonNumber_1 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If guid never appeared, guid_1 is still null and the !! throws NullPointerException;
      // missing title or seasonNumber simply stay null.
      return dk.tv2.play.fragments.fragment.SeasonFragment(guid = guid_1!!,
          title = title_1,
          seasonNumber = seasonNumber_1)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.SeasonFragment,
    ) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("seasonNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.seasonNumber)
    }
  }
}
