/*
 * Fetches one catalog entity by its guid through Apollo GraphQL. The query object holds the guid
 * and gives Apollo the document text, operation name and id so it can build the request. It writes
 * the guid as the only variable through the variables adapter and parses the reply into Data
 * through the response adapter. Data holds at most one Entity, and EntityReflectedFragment picks
 * that entity's fields according to its concrete type. The document string, the selections tree
 * and both adapters are used together for one request, so they must name the same fields.
 */
package dk.tv2.tv2play

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.tv2.tv2play.adapter.Play_android_mobile_entityQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_entityQuery_VariablesAdapter
import dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment
import dk.tv2.tv2play.selections.Play_android_mobile_entityQuerySelections

/**
 * As a data class, two instances with the same guid are equal and hash alike; guid is sent as the
 * required $guid variable.
 */
@StabilityInferred(parameters = 0)
data class Play_android_mobile_entityQuery(
  val guid: String
) : Query<Play_android_mobile_entityQuery.Data> {
  /**
   * Returns the full text the server runs, with every fragment the root selection reaches;
   * depending on client setup, Apollo may send only id() in its place.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Stands in for the document text when the query is sent by id, so it only works while the
   * server maps it to the same text as OPERATION_DOCUMENT.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Writes the variables object, here just guid, by passing this instance to the variables
   * adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = Play_android_mobile_entityQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the response adapter so it reads a JSON object into Data; that adapter must expect
   * the fields named in OPERATION_DOCUMENT, or parsing fails.
   */
  override fun adapter(): Adapter<Data> = Play_android_mobile_entityQuery_ResponseAdapter.Data.obj()

  /**
   * Gives the response as a field named data of the schema Query type with the prebuilt
   * selections, for use when Apollo needs the selection tree rather than the raw text, as in
   * normalising results into a cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", type = dk.tv2.tv2play.type.Query.type)
    .selections(Play_android_mobile_entityQuerySelections.__root)
    .build()

  /**
   * entity is nullable, so callers must handle a reply that carries no entity for the guid.
   */
  @StabilityInferred(parameters = 0)
  data class Data(
    val entity: Entity?
  ) : Operation.Data

  /**
   * The document gives type-specific fields only to Movie, Broadcast, Series, Episode, Event and
   * Program; for any other entity type only __typename is selected.
   */
  @StabilityInferred(parameters = 0)
  data class Entity(
    val __typename: String,
    val entityReflectedFragment: EntityReflectedFragment
  )

  companion object {
    /**
     * Change together with OPERATION_DOCUMENT, or id-based requests will point at different query
     * text.
     */
    const val OPERATION_ID: String = "165710d303fd5e58b283a4337b2d90be615e31e7f5752bab036764d3f4cab1d9"

    /**
     * The escaped dollar signs keep $guid literal instead of interpolated, and String! makes the
     * variable required. GraphQL validation rejects a spread of an undefined fragment and a
     * fragment that is never used, so a fragment can only be added or removed here together with
     * its uses.
     */
    val OPERATION_DOCUMENT: String =
        "query play_android_mobile_entity(\$guid: String!) { entity(guid: \$guid) { __typename ...entityReflectedFragment } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment parentalGuidanceFragment on ParentalGuidance { parentalRating parentalRatingImage description voiceoverDescription }  fragment progressFragment on Progress { position duration }  fragment detailsViewFragment on EntityDetailsView { label { text backgroundColor } episodeTitle contentInfo { parts { type value } seperatorString } playbackLabel description playbackState upcomingEpisodeLabel }  fragment movieFragment on Movie { __typename ...entityFragment synopsis genres { nodes } categories { nodes } contentProvider { guid scalableLogo { regular } } firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename ...progressFragment } imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } free duration whatsOnProductCode availableEnd detailsView { __typename ...detailsViewFragment } }  fragment epgFragment on Epg { title start stop entity { __typename ...entityFragment } synopsis description imageUrl live subPrograms { start stop live } }  fragment broadcastFragment on Broadcast { __typename ...entityFragment scalableLogo { regular } epgEntries { nodes { __typename ...epgFragment } } free }  fragment playbackEntityFragment on Episode { __typename ...entityFragment whatsOnProductCode seasonNumber progress { __typename ...progressFragment } }  fragment seriesFragment on Series { __typename ...entityFragment synopsis firstPublicationDate episodeCount seasonCount titleArt categories { nodes } genres { nodes } parentalGuidance { __typename ...parentalGuidanceFragment } contentProvider { guid title scalableLogo { regular } } isFavorite whatsOnProductCode detailsView { __typename ...detailsViewFragment } playbackEntity { __typename ...playbackEntityFragment } }  fragment shallowSeriesFragment on Series { __typename ...entityFragment synopsis firstPublicationDate episodeCount seasonCount categories { nodes } genres { nodes } parentalGuidance { __typename ...parentalGuidanceFragment } contentProvider { guid title } }  fragment contentProviderFragment on ContentProvider { guid title broadcast { __typename ...broadcastFragment } scalableLogo { regular } }  fragment episodeFragment on Episode { __typename ...entityFragment series { __typename ...shallowSeriesFragment } genres { nodes } categories { nodes } synopsis seriesGuid seriesTitle seasonNumber episodeNumber parentalGuidance { __typename ...parentalGuidanceFragment } contentProvider { __typename ...contentProviderFragment } firstPublicationDate progress { __typename ...progressFragment } free watched duration whatsOnProductCode availableEnd detailsView { __typename ...detailsViewFragment } }  fragment eventFragment on Event { __typename ...entityFragment referred { entity { __typename ... on Broadcast { __typename ...broadcastFragment } } } transmissions { imageUrl live programStart programStop title subPrograms { live programStart programStop title } } }  fragment programFragment on Program { __typename ...entityFragment synopsis genres { nodes } categories { nodes } contentProvider { guid scalableLogo { regular } } firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename ...progressFragment } titleArt imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } free duration whatsOnProductCode availableEnd detailsView { __typename ...detailsViewFragment } }  fragment entityReflectedFragment on Entity { __typename ... on Movie { __typename ...movieFragment } ... on Broadcast { __typename ...broadcastFragment } ... on Series { __typename ...seriesFragment } ... on Episode { __typename ...episodeFragment } ... on Event { __typename ...eventFragment } ... on Program { __typename ...programFragment } }"

    /**
     * Must match the name written after query in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "play_android_mobile_entity"
  }
}
