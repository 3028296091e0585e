/*
 * Declares a GraphQL query that fetches, for one guid, both playback tracking metadata and a
 * detailed description of the matching entity. The Apollo runtime reads id, document and name to
 * build the request. It calls serializeVariables to send the guid, and parses the JSON reply into
 * Data through adapter(). The same $guid variable drives both top-level fields, so tracking and
 * entity always describe the same item. rootField exposes the same selection tree to the runtime
 * as a field description rather than as text.
 */
package dk.tv2.player.mobile

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.player.mobile.adapter.Play_android_entityPlaybackQuery_ResponseAdapter
import dk.tv2.player.mobile.adapter.Play_android_entityPlaybackQuery_VariablesAdapter
import dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment
import dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment
import dk.tv2.player.mobile.selections.Play_android_entityPlaybackQuerySelections

/**
 * guid is the only variable. Because this is a data class, two queries built with the same guid
 * compare equal.
 */
data class Play_android_entityPlaybackQuery(
  val guid: String,
) : Query<Play_android_entityPlaybackQuery.Data> {
  /**
   * Returns the fixed constant rather than deriving an identifier from the document at runtime, so
   * it must stay paired with OPERATION_DOCUMENT.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes the whole instance to the variables adapter. guid is the only property it can read,
   * matching the single $guid declaration.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_entityPlaybackQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so it reads the enclosing JSON object around the
   * fields.
   */
  override fun adapter(): Adapter<Data> = Play_android_entityPlaybackQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the top-level "data" field as the schema's Query type, with the generated selections
   * as its children.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.player.mobile.type.Query.type
    )
    .selections(Play_android_entityPlaybackQuerySelections.__root)
    .build()

  /**
   * Both fields are nullable, so a null in the reply decodes as null instead of failing the parse.
   */
  data class Data(
    val tracking: Tracking?,
    val entity: Entity?,
  ) : Query.Data

  /**
   * The fragment is nullable because it is declared on VodTracking and only fills in when the
   * returned __typename satisfies that type condition.
   */
  data class Tracking(
    val __typename: String,
    val vodTrackingFragment: VodTrackingFragment?,
  )

  /**
   * Non-null because shallowEntityReflectedFragment is declared on Entity itself. Its inline
   * fragments then choose Movie, Program, Broadcast, Series, Episode or Event fields by
   * __typename.
   */
  data class Entity(
    val __typename: String,
    val shallowEntityReflectedFragment: ShallowEntityReflectedFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "20b5cbf934498c6868167b092f80710808975d663578a51cd64045925aafa59a"

    /**
     * Must match the operation name written after "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "play_android_entityPlayback"

    /**
     * Holds the operation plus every fragment it reaches transitively. epgEntries is capped at
     * offset 0, limit 10. art is requested twice under the aliases imageArt (r16x9) and posterArt
     * (r7x10).
     */
    val OPERATION_DOCUMENT: String
      get() = "query play_android_entityPlayback(\$guid: String!) { tracking(guid: \$guid) { __typename ...vodTrackingFragment } entity(guid: \$guid) { __typename ...shallowEntityReflectedFragment } }  fragment vodTrackingFragment on VodTracking { adobe { id programTitle title seriesTitle type labels category } conviva { guid type title trackingString } gallup { type channelId title season episode programStartTime programStartDate programId trackingString } nielsen { trackingObject } }  fragment entityFragment on Entity { id description type guid title art { nodes { url type } } presentationArt { url type } presentationTitle presentationSubtitle references { web } referred { entity { guid type } start stop } }  fragment epgFragment on Epg { entity { __typename ...entityFragment } title start stop }  fragment tagsFragment on Entity { tags }  fragment broadcastFragment on Broadcast { __typename ...entityFragment epgEntries(offset: 0, limit: 10) { nodes { __typename ...epgFragment } } ...tagsFragment epgUpdateInterval }  fragment contentProviderFragment on ContentProvider { guid title broadcast { __typename ...broadcastFragment } }  fragment parentalGuidanceFragment on ParentalGuidance { parentalRating parentalRatingImage description voiceoverDescription }  fragment movieFragment on Movie { __typename ...entityFragment synopsis genres { nodes } tags contentProvider { __typename ...contentProviderFragment } parentalGuidance { __typename ...parentalGuidanceFragment } firstPublicationDate progress { position duration } imageArt: art(ratio: r16x9) { nodes { url type } } posterArt: art(ratio: r7x10) { nodes { url type } } }  fragment programFragment on Program { __typename ...entityFragment synopsis genres { nodes } tags contentProvider { __typename ...contentProviderFragment } parentalGuidance { __typename ...parentalGuidanceFragment } firstPublicationDate progress { position duration } imageArt: art(ratio: r16x9) { nodes { url type } } posterArt: art(ratio: r7x10) { nodes { url type } } }  fragment shallowSeriesFragment on Series { __typename ...entityFragment ...tagsFragment contentProvider { __typename ...contentProviderFragment } parentalGuidance { __typename ...parentalGuidanceFragment } categories { nodes } genres { nodes } }  fragment episodeFragment on Episode { __typename ...entityFragment synopsis seriesGuid seriesTitle seasonNumber episodeNumber tags contentProvider { __typename ...contentProviderFragment } parentalGuidance { __typename ...parentalGuidanceFragment } firstPublicationDate progress { position duration } }  fragment eventFragment on Event { __typename ...entityFragment ...tagsFragment }  fragment shallowEntityReflectedFragment on Entity { __typename ... on Movie { __typename ...movieFragment } ... on Program { __typename ...programFragment } ... on Broadcast { __typename ...broadcastFragment } ... on Series { __typename ...shallowSeriesFragment } ... on Episode { __typename ...episodeFragment } ... on Event { __typename ...eventFragment } }"
  }
}
