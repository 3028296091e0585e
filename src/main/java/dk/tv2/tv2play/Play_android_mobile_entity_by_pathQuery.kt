/*
 * Fetches one catalog entity by a web path key instead of a guid, through Apollo GraphQL. The
 * query object holds the key and gives Apollo the document text, name and id, writes the key as
 * the only variable through the variables adapter, and parses the reply into Data through the
 * response adapter. Below the root field, the document selects exactly the same fragments as the
 * guid query. Even so, its Data and Entity classes are separate types, so results from the two
 * queries cannot be assigned to each other. The document, the selections tree and both adapters
 * must stay aligned field for field.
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
import dk.tv2.tv2play.adapter.Play_android_mobile_entity_by_pathQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_entity_by_pathQuery_VariablesAdapter
import dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment
import dk.tv2.tv2play.selections.Play_android_mobile_entity_by_pathQuerySelections

/**
 * Equality and hashing come from key alone, because this is a data class; key is sent as the
 * required $key variable.
 */
@StabilityInferred(parameters = 0)
data class Play_android_mobile_entity_by_pathQuery(
  val key: String
) : Query<Play_android_mobile_entity_by_pathQuery.Data> {
  /**
   * Returns the full text including all fragments; depending on client setup, Apollo may send only
   * id() instead.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The server must map this id to the same text as OPERATION_DOCUMENT for id-based requests to
   * run this query.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Delegates to the variables adapter, which writes a variables object holding only key.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit =
      Play_android_mobile_entity_by_pathQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  /**
   * obj() makes the response adapter read a JSON object into Data; it must expect the fields named
   * in the document, or parsing fails.
   */
  override fun adapter(): Adapter<Data> = Play_android_mobile_entity_by_pathQuery_ResponseAdapter.Data.obj()

  /**
   * Gives the response tree as field data of type Query with the prebuilt selections, which Apollo
   * uses when it needs selections rather than raw text, for example to normalise into a cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", type = dk.tv2.tv2play.type.Query.type)
    .selections(Play_android_mobile_entity_by_pathQuerySelections.__root)
    .build()

  /**
   * entity is nullable, so callers must handle a reply that carries no entity for the key.
   */
  @StabilityInferred(parameters = 0)
  data class Data(
    val entity: Entity?
  ) : Operation.Data

  /**
   * Only Movie, Broadcast, Series, Episode, Event and Program get type-specific fields from the
   * fragment; any other entity type carries just __typename.
   */
  @StabilityInferred(parameters = 0)
  data class Entity(
    val __typename: String,
    val entityReflectedFragment: EntityReflectedFragment
  )

  companion object {
    /**
     * Change together with OPERATION_DOCUMENT, or id-based requests will run different text.
     */
    const val OPERATION_ID: String = "044496ea606a3d260007cfa746322b3e1cc525ac599a2c492c4eaa503fcc8c00"

    /**
     * The root field passes an inline reference object whose type is web and whose key is $key,
     * and the escaped dollar keeps Kotlin from interpolating it. Every defined fragment must be
     * used and every spread defined, or GraphQL validation rejects the document, so fragment edits
     * must keep both in step.
     */
    val OPERATION_DOCUMENT: String =
        "query play_android_mobile_entity_by_path(\$key: String!) { entity(reference: { type: web key: \$key } ) { __typename ...entityReflectedFragment } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment parentalGuidanceFragment on ParentalGuidance { parentalRating parentalRatingImage description voiceoverDescription }  fragment progressFragment on Progress { position duration }  fragment detailsViewFragment on EntityDetailsView { label { text backgroundColor } episodeTitle contentInfo { parts { type value } seperatorString } playbackLabel description playbackState upcomingEpisodeLabel }  fragment movieFragment on Movie { __typename ...entityFragment synopsis genres { nodes } categories { nodes } contentProvider { guid scalableLogo { regular } } firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename ...progressFragment } imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } free duration whatsOnProductCode availableEnd detailsView { __typename ...detailsViewFragment } }  fragment epgFragment on Epg { title start stop entity { __typename ...entityFragment } synopsis description imageUrl live subPrograms { start stop live } }  fragment broadcastFragment on Broadcast { __typename ...entityFragment scalableLogo { regular } epgEntries { nodes { __typename ...epgFragment } } free }  fragment playbackEntityFragment on Episode { __typename ...entityFragment whatsOnProductCode seasonNumber progress { __typename ...progressFragment } }  fragment seriesFragment on Series { __typename ...entityFragment synopsis firstPublicationDate episodeCount seasonCount titleArt categories { nodes } genres { nodes } parentalGuidance { __typename ...parentalGuidanceFragment } contentProvider { guid title scalableLogo { regular } } isFavorite whatsOnProductCode detailsView { __typename ...detailsViewFragment } playbackEntity { __typename ...playbackEntityFragment } }  fragment shallowSeriesFragment on Series { __typename ...entityFragment synopsis firstPublicationDate episodeCount seasonCount categories { nodes } genres { nodes } parentalGuidance { __typename ...parentalGuidanceFragment } contentProvider { guid title } }  fragment contentProviderFragment on ContentProvider { guid title broadcast { __typename ...broadcastFragment } scalableLogo { regular } }  fragment episodeFragment on Episode { __typename ...entityFragment series { __typename ...shallowSeriesFragment } genres { nodes } categories { nodes } synopsis seriesGuid seriesTitle seasonNumber episodeNumber parentalGuidance { __typename ...parentalGuidanceFragment } contentProvider { __typename ...contentProviderFragment } firstPublicationDate progress { __typename ...progressFragment } free watched duration whatsOnProductCode availableEnd detailsView { __typename ...detailsViewFragment } }  fragment eventFragment on Event { __typename ...entityFragment referred { entity { __typename ... on Broadcast { __typename ...broadcastFragment } } } transmissions { imageUrl live programStart programStop title subPrograms { live programStart programStop title } } }  fragment programFragment on Program { __typename ...entityFragment synopsis genres { nodes } categories { nodes } contentProvider { guid scalableLogo { regular } } firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename ...progressFragment } titleArt imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } free duration whatsOnProductCode availableEnd detailsView { __typename ...detailsViewFragment } }  fragment entityReflectedFragment on Entity { __typename ... on Movie { __typename ...movieFragment } ... on Broadcast { __typename ...broadcastFragment } ... on Series { __typename ...seriesFragment } ... on Episode { __typename ...episodeFragment } ... on Event { __typename ...eventFragment } ... on Program { __typename ...programFragment } }"

    /**
     * Must match the name written after query in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "play_android_mobile_entity_by_path"
  }
}
