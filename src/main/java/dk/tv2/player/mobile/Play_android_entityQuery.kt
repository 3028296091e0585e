/*
 * Defines a GraphQL query that fetches one entity by guid with its type-specific fields, pairing
 * the query text with adapters that move data to and from JSON. A caller builds it with a guid
 * and, optionally, an episode offset and limit. serializeVariables writes those values, and
 * adapter() parses the response into Data, whose entity wraps an EntityReflectedFragment. The
 * companion object holds the id, text and name that the Operation methods return.
 */
package dk.tv2.player.mobile

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.tv2.player.mobile.adapter.Play_android_entityQuery_ResponseAdapter
import dk.tv2.player.mobile.adapter.Play_android_entityQuery_VariablesAdapter
import dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment
import dk.tv2.player.mobile.selections.Play_android_entityQuerySelections

/**
 * The two Optional fields default to Absent, which is distinct from Present(null), so callers can
 * leave the paging values unset.
 */
@StabilityInferred(parameters = 0)
data class Play_android_entityQuery(
  val guid: String,
  val seasonEpisodeOffset: Optional<Int?> = Optional.Absent,
  val seasonEpisodeLimit: Optional<Int?> = Optional.Absent,
) : Query<Play_android_entityQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writing the variables is handed to the generated variables adapter, which receives this
   * instance and reads guid and both paging fields from it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_entityQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the object-level Data adapter so it can read and write a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = Play_android_entityQuery_ResponseAdapter.Data.obj()

  /**
   * Mirrors the query as a compiled field tree rooted at a field named data of the schema's Query
   * type, with children taken from the generated selections.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = dk.tv2.player.mobile.type.Query.type
      )
      .selections(Play_android_entityQuerySelections.__root)
      .build()

  /**
   * entity is nullable, so a guid that matches nothing can still give a Data value rather than a
   * failure.
   */
  @StabilityInferred(parameters = 0)
  data class Data(
    val entity: Entity?,
  ) : Query.Data

  /**
   * __typename is kept beside the fragment because the fragment branches on the concrete type,
   * such as Movie, Series or Episode.
   */
  @StabilityInferred(parameters = 0)
  data class Entity(
    val __typename: String,
    val entityReflectedFragment: EntityReflectedFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "bab15faf67b8efae9ac5ba9487ef05cb25e8b94f1f71cdae0057a13bd554ad9d"

    /**
     * ${'$'} yields a literal dollar sign in the Kotlin string. Only the episodes list inside
     * seriesFragment uses the two paging variables. epgEntries and seasons are fixed at offsets of
     * 0 and limits of 10 and 100.
     */
    val OPERATION_DOCUMENT: String
      get() = "query play_android_entity(${'$'}guid: String!, ${'$'}seasonEpisodeOffset: Int, ${'$'}seasonEpisodeLimit: Int) { entity(guid: ${'$'}guid) { __typename ...entityReflectedFragment } }  fragment entityFragment on Entity { id description type guid title art { nodes { url type } } presentationArt { url type } presentationTitle presentationSubtitle references { web } referred { entity { guid type } start stop } }  fragment epgFragment on Epg { entity { __typename ...entityFragment } title start stop }  fragment tagsFragment on Entity { tags }  fragment broadcastFragment on Broadcast { __typename ...entityFragment epgEntries(offset: 0, limit: 10) { nodes { __typename ...epgFragment } } ...tagsFragment epgUpdateInterval }  fragment contentProviderFragment on ContentProvider { guid title broadcast { __typename ...broadcastFragment } }  fragment parentalGuidanceFragment on ParentalGuidance { parentalRating parentalRatingImage description voiceoverDescription }  fragment movieFragment on Movie { __typename ...entityFragment synopsis genres { nodes } tags contentProvider { __typename ...contentProviderFragment } parentalGuidance { __typename ...parentalGuidanceFragment } firstPublicationDate progress { position duration } imageArt: art(ratio: r16x9) { nodes { url type } } posterArt: art(ratio: r7x10) { nodes { url type } } }  fragment seasonWithoutEpisodesFragment on Season { id title seasonNumber }  fragment episodeFragment on Episode { __typename ...entityFragment synopsis seriesGuid seriesTitle seasonNumber episodeNumber tags contentProvider { __typename ...contentProviderFragment } parentalGuidance { __typename ...parentalGuidanceFragment } firstPublicationDate progress { position duration } }  fragment seriesFragment on Series { __typename ...entityFragment synopsis firstPublicationDate seasons(offset: 0, limit: 100) { nodes { __typename ...seasonWithoutEpisodesFragment } } episodes(offset: ${'$'}seasonEpisodeOffset, limit: ${'$'}seasonEpisodeLimit) { nodes { __typename ...episodeFragment } } categories { nodes } genres { nodes } tags contentProvider { __typename ...contentProviderFragment } parentalGuidance { __typename ...parentalGuidanceFragment } }  fragment eventFragment on Event { __typename ...entityFragment ...tagsFragment }  fragment entityReflectedFragment on Entity { __typename ... on Movie { __typename ...movieFragment } ... on Broadcast { __typename ...broadcastFragment } ... on Series { __typename ...seriesFragment } ... on Episode { __typename ...episodeFragment } ... on Event { __typename ...eventFragment } }"

    /**
     * Must match the operation name play_android_entity declared in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "play_android_entity"
  }
}
