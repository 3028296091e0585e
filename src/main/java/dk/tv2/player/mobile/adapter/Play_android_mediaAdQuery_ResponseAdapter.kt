/*
 * Reads and writes the JSON response of Play_android_mediaAdQuery, which carries two independent
 * nullable objects, "media" and "ad". Media reads __typename, rewinds the buffered object and lets
 * MediaFragmentImpl_ResponseAdapter read the media fields from the start. Ad is a flat object
 * whose four nullable fields are read directly, with vendor going through
 * AdVendor_ResponseAdapter. Writing emits both keys, media then ad, each possibly null.
 */
package dk.tv2.player.mobile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import dk.tv2.player.mobile.Play_android_mediaAdQuery
import dk.tv2.player.mobile.fragments.fragment.MediaFragmentImpl_ResponseAdapter
import dk.tv2.player.mobile.type.AdVendor
import dk.tv2.player.mobile.type.adapter.AdVendor_ResponseAdapter

public object Play_android_mediaAdQuery_ResponseAdapter {
  public object Data: Adapter<Play_android_mediaAdQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("media", "ad")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mediaAdQuery.Data {
      var _media: Play_android_mediaAdQuery.Media? = null
      var _ad: Play_android_mediaAdQuery.Ad? = null

      // Keys may arrive in any order, and each listed key sets its variable. The loop stops once
      // selectName gives no index from RESPONSE_NAMES, and any key that never appeared stays null.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _media = Media.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Ad is wrapped with obj() and no buffering, because its adapter reads each field once
          // and never rewinds.
          1 -> _ad = Ad.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Play_android_mediaAdQuery.Data(
        media = _media,
        ad = _ad
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mediaAdQuery.Data,
    ) {
      writer.name("media")
      Media.obj(true).nullable().toJson(writer, customScalarAdapters, value.media)

      writer.name("ad")
      Ad.obj().nullable().toJson(writer, customScalarAdapters, value.ad)
    }
  }

  public object Media: Adapter<Play_android_mediaAdQuery.Media> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mediaAdQuery.Media {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind depends on the buffering from obj(true) in Data. Without it, the fragment adapter
      // could not re-read the fields already consumed here.
      reader.rewind()
        val mediaFragment = MediaFragmentImpl_ResponseAdapter.MediaFragment.fromJson(reader, customScalarAdapters)

      // __typename!! throws a NullPointerException when the media object had no __typename.
      return Play_android_mediaAdQuery.Media(
        __typename = __typename!!,
        mediaFragment = mediaFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mediaAdQuery.Media,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MediaFragmentImpl_ResponseAdapter.MediaFragment.toJson(writer, customScalarAdapters, value.mediaFragment)
    }
  }

  public object Ad: Adapter<Play_android_mediaAdQuery.Ad> {
    public val RESPONSE_NAMES: List<String> = listOf("url", "ppid", "vendor", "segmentation")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mediaAdQuery.Ad {
      var _url: String? = null
      var _ppid: String? = null
      var _vendor: AdVendor? = null
      var _segmentation: String? = null

      // Every field is optional, so a missing key or a JSON null leaves the value null. An empty
      // object {} gives an Ad with four nulls.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _ppid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null vendor into null before AdVendor_ResponseAdapter is asked
          // for a value.
          2 -> _vendor = AdVendor_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _segmentation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Play_android_mediaAdQuery.Ad(
        url = _url,
        ppid = _ppid,
        vendor = _vendor,
        segmentation = _segmentation
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mediaAdQuery.Ad,
    ) {
      // All four keys are written even when their values are null, so the output always has the
      // same shape.
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("ppid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ppid)

      writer.name("vendor")
      AdVendor_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.vendor)

      writer.name("segmentation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.segmentation)
    }
  }
}
