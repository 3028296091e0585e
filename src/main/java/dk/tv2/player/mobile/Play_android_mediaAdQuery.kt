/*
 * Describes one GraphQL query that fetches a media item and its ad settings in a single request
 * through an Apollo client. The five constructor values become the query variables.
 * serializeVariables passes the instance to a variables adapter, which writes them as JSON.
 * adapter() supplies the parser that turns the response's data object into Data. In the query
 * text, the media field uses all five variables, while the ad field receives only guid. The text
 * also carries the mediaFragment definition, whose fields reach callers as the MediaFragment
 * inside Media.
 */
package dk.tv2.player.mobile

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.player.mobile.adapter.Play_android_mediaAdQuery_ResponseAdapter
import dk.tv2.player.mobile.adapter.Play_android_mediaAdQuery_VariablesAdapter
import dk.tv2.player.mobile.fragments.fragment.MediaFragment
import dk.tv2.player.mobile.selections.Play_android_mediaAdQuerySelections
import dk.tv2.player.mobile.type.AdVendor
import dk.tv2.player.mobile.type.CapabilitiesInput

data class Play_android_mediaAdQuery(
  val guid: String,
  val capabilities: CapabilitiesInput,
  val download: Boolean,
  val deviceId: String,
  val deviceDescription: String,
) : Query<Play_android_mediaAdQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Passes this whole instance, so every constructor property is written, including deviceId and
    // deviceDescription, even though the ad field only uses guid.
    Play_android_mediaAdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      Play_android_mediaAdQuery_ResponseAdapter.Data.obj()

  /**
   * Builds a compiled description of the root data field of type Query, with the selection set
   * taken from the selections object rather than parsed from the query text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = dk.tv2.player.mobile.type.Query.type
  ).selections(Play_android_mediaAdQuerySelections.__root).build()

  /**
   * The two fields are nullable independently, so a response can carry media without ad or the
   * reverse, and callers must check each.
   */
  data class Data(
    val media: Media?,
    val ad: Ad?,
  ) : Query.Data

  /**
   * Keeps the explicitly selected __typename beside the fields of the mediaFragment spread, which
   * arrive as one MediaFragment value.
   */
  data class Media(
    val __typename: String,
    val mediaFragment: MediaFragment,
  )

  /**
   * Every ad property may be null, and vendor is read into the AdVendor type rather than kept as a
   * string.
   */
  data class Ad(
    val url: String?,
    val ppid: String?,
    val vendor: AdVendor?,
    val segmentation: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "544d681d5d62e138983739746b98197ff8315ae030f491aac06aa20f7a416339"
    const val OPERATION_NAME: String = "play_android_mediaAd"
    /**
     * The pieces are joined with no separator, so the spaces at their ends are what keep tokens
     * apart. ${'$'} writes a literal dollar sign, so Kotlin does not treat $guid as string
     * interpolation.
     */
    val OPERATION_DOCUMENT: String = buildString {
      append("query play_android_mediaAd(${'$'}guid: String!, ${'$'}capabilities: ")
      append("CapabilitiesInput!, ${'$'}download: Boolean!, ${'$'}deviceId: String!, ")
      append("${'$'}deviceDescription: String!) { media(guid: ${'$'}guid, capabilities: ")
      append("${'$'}capabilities, download: ${'$'}download, deviceId: ${'$'}deviceId, ")
      append("deviceDescription: ${'$'}deviceDescription) { __typename ...mediaFragment } ad(guid: ")
      append("${'$'}guid) { url ppid vendor segmentation } }  fragment mediaFragment on Media { ")
      append("streams { url format capabilities { capabilityType values } drmLicense { url drm ")
      append("token } ad { ppid url vendor } } subtitles { url closedCaptions languageCode ")
      append("useAsDefault } duration trickmode { webVideoTextTracksFormatUrl } concurrency { url ")
      append("body { guid token progress userAction } updateInterval } }")
    }
  }
}
