/*
 * Converts the media fragment data tree to and from JSON using the Apollo reader and writer, with
 * one adapter object per nested type. The top-level MediaFragment adapter is the entry point: it
 * hands streams to Stream, which in turn uses Capability, DrmLicense and Ad; subtitles go to
 * Subtitle, trickmode to Trickmode, and concurrency to Concurrency, which uses Body. Each adapter
 * reads keys in any order into local nullable variables and writes them back in a fixed order. The
 * only value passed between adapters is customScalarAdapters, which is handed down unchanged. None
 * of the fromJson or toJson bodies here opens or closes a JSON object; every call in this file
 * reaches them through obj(), which does that around them.
 */
package dk.tv2.player.mobile.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import dk.tv2.player.mobile.type.AdVendor
import dk.tv2.player.mobile.type.CapabilityType
import dk.tv2.player.mobile.type.Drm
import dk.tv2.player.mobile.type.Format
import dk.tv2.player.mobile.type.adapter.AdVendor_ResponseAdapter
import dk.tv2.player.mobile.type.adapter.CapabilityType_ResponseAdapter
import dk.tv2.player.mobile.type.adapter.Drm_ResponseAdapter
import dk.tv2.player.mobile.type.adapter.Format_ResponseAdapter

/**
 * Holds only stateless singleton adapters, so the same instances are shared by every parse and
 * write.
 */
public object MediaFragmentImpl_ResponseAdapter {
  /**
   * @return [dk.tv2.player.mobile.fragments.fragment.MediaFragment]
   */
  public object MediaFragment : Adapter<dk.tv2.player.mobile.fragments.fragment.MediaFragment> {
    /**
     * The position of each name is the index that selectName returns, and it must match the
     * numbered branches in fromJson. Inserting a name without renumbering the branches would
     * assign values to the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("streams", "subtitles", "duration",
        "trickmode", "concurrency")

    /**
     * Reads the fields of one already-opened object. Keys may arrive in any order, and a repeated
     * key overwrites the earlier value because each branch simply reassigns its variable. A key
     * that never appears leaves its variable null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.MediaFragment {
      var streams: List<dk.tv2.player.mobile.fragments.fragment.MediaFragment.Stream?>? = null
      var subtitles: List<dk.tv2.player.mobile.fragments.fragment.MediaFragment.Subtitle?>? = null
      var duration: Int? = null
      var trickmode: dk.tv2.player.mobile.fragments.fragment.MediaFragment.Trickmode? = null
      var concurrency: dk.tv2.player.mobile.fragments.fragment.MediaFragment.Concurrency? = null
      // The loop runs until selectName returns an index that has no branch, such as the result at
      // the end of the object, which falls to the break.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer list is not nullable but its elements are, so [null, {...}] yields a list
          // containing a null entry. A JSON null for the whole array does not go through a
          // nullable wrapper.
          0 -> streams =
              Stream.obj().nullable().list().fromJson(reader,
              customScalarAdapters)
          1 -> subtitles =
              Subtitle.obj().nullable().list().fromJson(reader,
              customScalarAdapters)
          // A JSON null or an absent key both leave duration as null.
          2 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The trickmode and concurrency fields are nullable objects, so a JSON null is stored as
          // null rather than being passed to the inner adapter.
          3 -> trickmode = Trickmode.obj().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> concurrency = Concurrency.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Both streams!! and subtitles!! throw a NullPointerException if their key never appeared.
      // For example, {"streams":[],"duration":5} fails at subtitles. The other three fields accept
      // null.
      return dk.tv2.player.mobile.fragments.fragment.MediaFragment(
        streams = streams!!,
        subtitles = subtitles!!,
        duration = duration,
        trickmode = trickmode,
        concurrency = concurrency
      )
    }

    /**
     * Writes every field in RESPONSE_NAMES order, including null values, so the output always
     * carries all five keys.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.MediaFragment
    ) {
      // Each writer.name call must be followed by exactly one value write, or the writer's
      // name/value pairing breaks.
      writer.name("streams")
      Stream.obj().nullable().list().toJson(writer,
          customScalarAdapters, value.streams)

      writer.name("subtitles")
      Subtitle.obj().nullable().list().toJson(writer,
          customScalarAdapters, value.subtitles)

      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)

      writer.name("trickmode")
      Trickmode.obj().nullable().toJson(writer, customScalarAdapters,
          value.trickmode)

      writer.name("concurrency")
      Concurrency.obj().nullable().toJson(writer, customScalarAdapters,
          value.concurrency)
    }
  }

  /**
   * @return [dk.tv2.player.mobile.fragments.fragment.MediaFragment.Stream]
   */
  public object Stream : Adapter<dk.tv2.player.mobile.fragments.fragment.MediaFragment.Stream> {
    /**
     * The indices 0 to 4 here drive the branches of Stream.fromJson in the same way as in the
     * fragment adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url", "format", "capabilities", "drmLicense",
        "ad")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.MediaFragment.Stream {
      var url: String? = null
      var format: Format? = null
      // Capabilities is the only Stream field that is forced non-null when the object is built.
      var capabilities: List<dk.tv2.player.mobile.fragments.fragment.MediaFragment.Capability?>? = null
      var drmLicense: dk.tv2.player.mobile.fragments.fragment.MediaFragment.DrmLicense? = null
      var ad: dk.tv2.player.mobile.fragments.fragment.MediaFragment.Ad? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Format_ResponseAdapter is wrapped in nullable(), so a JSON null format is stored as
          // null. The bare enum adapter receives only non-null values.
          1 -> format = Format_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> capabilities =
              Capability.obj().nullable().list().fromJson(reader,
              customScalarAdapters)
          3 -> drmLicense = DrmLicense.obj().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> ad = Ad.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the capabilities key is missing, capabilities!! throws. A stream such as
      // {"url":"u","capabilities":[]} builds with format, drmLicense and ad left null.
      return dk.tv2.player.mobile.fragments.fragment.MediaFragment.Stream(
        url = url,
        format = format,
        capabilities = capabilities!!,
        drmLicense = drmLicense,
        ad = ad
      )
    }

    /**
     * Mirrors fromJson: the same adapter chains are applied in the same key order.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.MediaFragment.Stream
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("format")
      Format_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.format)

      writer.name("capabilities")
      Capability.obj().nullable().list().toJson(writer,
          customScalarAdapters, value.capabilities)

      writer.name("drmLicense")
      DrmLicense.obj().nullable().toJson(writer, customScalarAdapters,
          value.drmLicense)

      writer.name("ad")
      Ad.obj().nullable().toJson(writer, customScalarAdapters, value.ad)
    }
  }

  /**
   * @return [dk.tv2.player.mobile.fragments.fragment.MediaFragment.Capability]
   */
  public object Capability : Adapter<dk.tv2.player.mobile.fragments.fragment.MediaFragment.Capability> {
    /**
     * A two-entry table: index 0 is capabilityType and index 1 is values.
     */
    public val RESPONSE_NAMES: List<String> = listOf("capabilityType", "values")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.MediaFragment.Capability {
      var capabilityType: CapabilityType? = null
      var values: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> capabilityType = CapabilityType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)

          // Neither the list nor its elements are wrapped in nullable(). A null array, or a null
          // inside it such as ["a",null], reaches StringAdapter directly instead of being stored
          // as null.
          1 -> values = StringAdapter.list().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      // Throws when values was absent. The capabilityType field may stay null.
      return dk.tv2.player.mobile.fragments.fragment.MediaFragment.Capability(
        capabilityType = capabilityType,
        values = values!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.MediaFragment.Capability
    ) {
      writer.name("capabilityType")
      CapabilityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.capabilityType)

      // Writes the list with the same non-nullable element adapter that fromJson uses.
      writer.name("values")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  /**
   * @return [dk.tv2.player.mobile.fragments.fragment.MediaFragment.Subtitle]
   */
  public object Subtitle : Adapter<dk.tv2.player.mobile.fragments.fragment.MediaFragment.Subtitle> {
    /**
     * All four Subtitle fields are optional, so no key here is required.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url", "closedCaptions", "languageCode",
        "useAsDefault")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.MediaFragment.Subtitle {
      var url: String? = null
      var closedCaptions: Boolean? = null
      var languageCode: String? = null
      var useAsDefault: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> closedCaptions = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> languageCode = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> useAsDefault = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Every field is passed through unchanged, so an empty object {} produces a Subtitle with
      // all four fields null.
      return dk.tv2.player.mobile.fragments.fragment.MediaFragment.Subtitle(
        url = url,
        closedCaptions = closedCaptions,
        languageCode = languageCode,
        useAsDefault = useAsDefault
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.MediaFragment.Subtitle
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("closedCaptions")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.closedCaptions)

      writer.name("languageCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.languageCode)

      writer.name("useAsDefault")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.useAsDefault)
    }
  }

  /**
   * @return [dk.tv2.player.mobile.fragments.fragment.MediaFragment.Ad]
   */
  public object Ad : Adapter<dk.tv2.player.mobile.fragments.fragment.MediaFragment.Ad> {
    /**
     * The key table for Ad. All three fields are read with nullable adapters.
     */
    public val RESPONSE_NAMES: List<String> = listOf("ppid", "url", "vendor")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.MediaFragment.Ad {
      var ppid: String? = null
      var url: String? = null
      var vendor: AdVendor? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ppid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> vendor = AdVendor_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No field is forced here, so an absent or null vendor simply gives a null vendor.
      return dk.tv2.player.mobile.fragments.fragment.MediaFragment.Ad(
        ppid = ppid,
        url = url,
        vendor = vendor
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.MediaFragment.Ad
    ) {
      writer.name("ppid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ppid)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("vendor")
      AdVendor_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.vendor)
    }
  }

  /**
   * @return [dk.tv2.player.mobile.fragments.fragment.MediaFragment.DrmLicense]
   */
  public object DrmLicense : Adapter<dk.tv2.player.mobile.fragments.fragment.MediaFragment.DrmLicense> {
    /**
     * Unlike the other adapters, DrmLicense reads all three of its fields without nullable() and
     * forces each one when building the object.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url", "drm", "token")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.MediaFragment.DrmLicense {
      var url: String? = null
      var drm: Drm? = null
      var token: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is not wrapped in nullable(), so a JSON null here reaches it directly
          // instead of being stored as null.
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // The Drm adapter is likewise unwrapped, whereas the format and vendor enums elsewhere
          // in this file go through nullable().
          1 -> drm = Drm_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws when its key was absent. For example, {"url":"u","drm":...} without a token
      // fails at token!!.
      return dk.tv2.player.mobile.fragments.fragment.MediaFragment.DrmLicense(
        url = url!!,
        drm = drm!!,
        token = token!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.MediaFragment.DrmLicense
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("drm")
      Drm_ResponseAdapter.toJson(writer, customScalarAdapters, value.drm)

      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }

  /**
   * @return [dk.tv2.player.mobile.fragments.fragment.MediaFragment.Concurrency]
   */
  public object Concurrency : Adapter<dk.tv2.player.mobile.fragments.fragment.MediaFragment.Concurrency> {
    /**
     * The key table for Concurrency. The body value is read by the Body adapter below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url", "body", "updateInterval")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.MediaFragment.Concurrency {
      var url: String? = null
      var body: dk.tv2.player.mobile.fragments.fragment.MediaFragment.Body? = null
      var updateInterval: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Body is parsed as a nullable object, so "body":null gives a null body without
          // Body.fromJson being called.
          1 -> body = Body.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> updateInterval = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.MediaFragment.Concurrency(
        url = url,
        body = body,
        updateInterval = updateInterval
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.MediaFragment.Concurrency
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("body")
      Body.obj().nullable().toJson(writer, customScalarAdapters, value.body)

      writer.name("updateInterval")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.updateInterval)
    }
  }

  /**
   * @return [dk.tv2.player.mobile.fragments.fragment.MediaFragment.Body]
   */
  public object Body : Adapter<dk.tv2.player.mobile.fragments.fragment.MediaFragment.Body> {
    /**
     * The key table for Body. The four indices 0 to 3 map to guid, token, progress and userAction.
     */
    public val RESPONSE_NAMES: List<String> = listOf("guid", "token", "progress", "userAction")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.MediaFragment.Body {
      var guid: String? = null
      var token: String? = null
      var progress: Int? = null
      var userAction: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> progress = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> userAction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is forced, so a partly filled body such as {"progress":10} builds with the other
      // three fields null.
      return dk.tv2.player.mobile.fragments.fragment.MediaFragment.Body(
        guid = guid,
        token = token,
        progress = progress,
        userAction = userAction
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.MediaFragment.Body
    ) {
      writer.name("guid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.guid)

      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)

      writer.name("progress")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.progress)

      writer.name("userAction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userAction)
    }
  }

  /**
   * @return [dk.tv2.player.mobile.fragments.fragment.MediaFragment.Trickmode]
   */
  public object Trickmode : Adapter<dk.tv2.player.mobile.fragments.fragment.MediaFragment.Trickmode> {
    /**
     * A one-key table, so any index other than 0 breaks the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("webVideoTextTracksFormatUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.MediaFragment.Trickmode {
      var webVideoTextTracksFormatUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and an absent key both give a null URL.
          0 -> webVideoTextTracksFormatUrl = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.MediaFragment.Trickmode(
        webVideoTextTracksFormatUrl = webVideoTextTracksFormatUrl
      )
    }

    /**
     * Always writes the single key, as null when the URL is null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.MediaFragment.Trickmode
    ) {
      writer.name("webVideoTextTracksFormatUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.webVideoTextTracksFormatUrl)
    }
  }
}
