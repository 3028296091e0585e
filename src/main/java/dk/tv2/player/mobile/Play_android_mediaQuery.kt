/*
 * Describes a GraphQL query that fetches only a media item. It takes the same five variables and
 * the same mediaFragment as the ad query, but has no ad field. An Apollo client reads id(), name()
 * and document() to identify and send the operation. It calls serializeVariables to write the
 * constructor values as JSON through the variables adapter. It then parses the response's data
 * object into Data with the adapter returned by adapter().
 */
package dk.tv2.player.mobile

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.player.mobile.adapter.Play_android_mediaQuery_ResponseAdapter
import dk.tv2.player.mobile.adapter.Play_android_mediaQuery_VariablesAdapter
import dk.tv2.player.mobile.fragments.fragment.MediaFragment
import dk.tv2.player.mobile.selections.Play_android_mediaQuerySelections
import dk.tv2.player.mobile.type.CapabilitiesInput

data class Play_android_mediaQuery(
  val guid: String,
  val capabilities: CapabilitiesInput,
  val download: Boolean,
  val deviceId: String,
  val deviceDescription: String,
) : Query<Play_android_mediaQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    Play_android_mediaQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      Play_android_mediaQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = dk.tv2.player.mobile.type.Query.type
  ).selections(Play_android_mediaQuerySelections.__root).build()

  /**
   * media is nullable, so a response without a media item yields Data with media set to null
   * rather than an error from this class.
   */
  data class Data(
    val media: Media?,
  ) : Query.Data

  data class Media(
    val __typename: String,
    val mediaFragment: MediaFragment,
  )

  companion object {
    /**
     * id() returns this value, which differs from the ad query's, so the two operations cannot be
     * mixed up by id.
     */
    const val OPERATION_ID: String =
        "54d6398d6f2a76aa4f651e75d01eb6f8534e3df6231ee8ad0ee3e799922378ee"
    const val OPERATION_NAME: String = "play_android_media"
    /**
     * The appended pieces join without separators, and ${'$'} yields each literal dollar sign. The
     * text ends with the mediaFragment definition that the ...mediaFragment spread needs in the
     * same document.
     */
    val OPERATION_DOCUMENT: String = buildString {
      append("query play_android_media(${'$'}guid: String!, ${'$'}capabilities: CapabilitiesInput!, ")
      append("${'$'}download: Boolean!, ${'$'}deviceId: String!, ${'$'}deviceDescription: String!) { ")
      append("media(guid: ${'$'}guid, capabilities: ${'$'}capabilities, download: ${'$'}download, ")
      append("deviceId: ${'$'}deviceId, deviceDescription: ${'$'}deviceDescription) { __typename ")
      append("...mediaFragment } }  fragment mediaFragment on Media { streams { url format ")
      append("capabilities { capabilityType values } drmLicense { url drm token } ad { ppid url ")
      append("vendor } } subtitles { url closedCaptions languageCode useAsDefault } duration ")
      append("trickmode { webVideoTextTracksFormatUrl } concurrency { url body { guid token ")
      append("progress userAction } updateInterval } }")
    }
  }
}
