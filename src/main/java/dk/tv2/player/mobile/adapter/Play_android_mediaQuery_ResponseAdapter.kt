/*
 * Reads and writes the JSON response of Play_android_mediaQuery, whose only field is the nullable
 * "media" object. Data hands that object to Media, which reads __typename, rewinds the buffered
 * object and lets MediaFragmentImpl_ResponseAdapter read all media fields from the start. toJson
 * writes __typename and then the fragment's fields into the same object.
 */
package dk.tv2.player.mobile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import dk.tv2.player.mobile.Play_android_mediaQuery
import dk.tv2.player.mobile.fragments.fragment.MediaFragmentImpl_ResponseAdapter

public object Play_android_mediaQuery_ResponseAdapter {
  public object Data: Adapter<Play_android_mediaQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("media")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mediaQuery.Data {
      var _media: Play_android_mediaQuery.Media? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the media object so that the rewind in Media.fromJson can replay it.
          // A JSON null or a missing key gives null media.
          0 -> _media = Media.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Play_android_mediaQuery.Data(
        media = _media
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mediaQuery.Data,
    ) {
      writer.name("media")
      Media.obj(true).nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  public object Media: Adapter<Play_android_mediaQuery.Media> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mediaQuery.Media {
      var __typename: String? = null
      // Only __typename is read here, and the loop stops once selectName gives no index from
      // RESPONSE_NAMES.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Going back to the object's first field lets the fragment adapter see every field again,
      // __typename included.
      reader.rewind()
        val mediaFragment = MediaFragmentImpl_ResponseAdapter.MediaFragment.fromJson(reader, customScalarAdapters)

      // __typename!! throws when the field was absent.
      return Play_android_mediaQuery.Media(
        __typename = __typename!!,
        mediaFragment = mediaFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mediaQuery.Media,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MediaFragmentImpl_ResponseAdapter.MediaFragment.toJson(writer, customScalarAdapters, value.mediaFragment)
    }
  }
}
