/*
 * Converts the teaser fragment, a watermark plus an optional label, between JSON and its Kotlin
 * data classes using Apollo's streaming reader and writer. The outer adapter reads fields by name
 * and hands the nested label object to the Label adapter, and writes the same fields back in a
 * fixed order. Each adapter's RESPONSE_NAMES sets the index that selectName returns for each field
 * name.
 */
package dk.tv2.play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EntityTeaserFragmentImpl_ResponseAdapter {
  object EntityTeaserFragment : Adapter<dk.tv2.play.fragments.fragment.EntityTeaserFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityTeaserFragment {
      var _watermark: String? = null
      var _label: dk.tv2.play.fragments.fragment.EntityTeaserFragment.Label? = null
      // Fields may arrive in any order; the loop keeps reading until selectName returns neither 0
      // nor 1, and any field never read stays null.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _watermark = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads the nested object through Label, and nullable() turns a JSON null into a
          // null label.
          1 -> _label = Label.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return dk.tv2.play.fragments.fragment.EntityTeaserFragment(
        watermark = _watermark,
        label = _label
      )
    }

    /**
     * Both names are always written, even when their values are null, so the output always carries
     * both keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityTeaserFragment) {
      writer.name("watermark")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.watermark)
      writer.name("label")
      Label.obj().nullable().toJson(writer, customScalarAdapters, value.label)
    }

    /**
     * List position is the index matched in fromJson, so reordering this list changes which field
     * is filled.
     */
    val RESPONSE_NAMES: List<String> = listOf("watermark", "label")
  }

  object Label : Adapter<dk.tv2.play.fragments.fragment.EntityTeaserFragment.Label> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityTeaserFragment.Label {
      var _text: String? = null
      var _backgroundColor: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _backgroundColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return dk.tv2.play.fragments.fragment.EntityTeaserFragment.Label(
        text = _text,
        backgroundColor = _backgroundColor
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityTeaserFragment.Label) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("backgroundColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    }

    /**
     * Index 0 fills text and 1 fills backgroundColor in fromJson above.
     */
    val RESPONSE_NAMES: List<String> = listOf("text", "backgroundColor")
  }
}
