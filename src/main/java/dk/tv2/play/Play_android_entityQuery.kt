/*
 * Fetches one entity by its guid through GraphQL and turns the reply into typed Kotlin objects for
 * the Apollo runtime. The runtime reads the identifier, name and document text from the companion
 * constants. It asks serializeVariables to write the guid into the request and decodes the reply
 * with the adapter returned by adapter(). The decoded Data holds at most one Entity, whose fields
 * come from a fragment that picks a different sub-selection for each concrete entity type.
 * rootField gives the same selection tree in structured form, for runtime code that walks the
 * response instead of the text.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import dk.tv2.play.adapter.Play_android_entityQuery_ResponseAdapter
import dk.tv2.play.adapter.Play_android_entityQuery_VariablesAdapter
import dk.tv2.play.fragments.fragment.EntityReflectedFragment
import dk.tv2.play.selections.Play_android_entityQuerySelections
import com.apollographql.apollo3.api.obj

/**
 * As a data class, two instances with the same guid compare equal and share a hash code. guid
 * fills the document's non-null $guid variable, so a value is always needed.
 */
data class Play_android_entityQuery(
  val guid: String,
) : Query<Play_android_entityQuery.Data> {
  /**
   * Returns the fixed identifier constant, which stands for this exact document text; Apollo can
   * send such an id in place of the full document when persisted queries are in use.
   */
  override fun id(): String  = OPERATION_ID

  override fun document(): String  = OPERATION_DOCUMENT

  /**
   * The returned name equals the name written after "query" in OPERATION_DOCUMENT.
   */
  override fun name(): String  = OPERATION_NAME

  /**
   * Writing is delegated to the variables adapter, which is handed this whole instance; the
   * document declares only $guid, so that is the one value the server binds.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_entityQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response adapter parses the object under the reply's data key into Data; obj() adapts that
   * object-level adapter to the Adapter<Data> type the runtime expects.
   */
  override fun adapter(): Adapter<Data> = Play_android_entityQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Query type because a GraphQL reply nests
   * every result under a data key; the child selections come from
   * Play_android_entityQuerySelections.__root.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data", type = dk.tv2.play.type.Query.type)
      .selections(selections = Play_android_entityQuerySelections.__root)
      .build()
  }

  /**
   * entity is nullable because the schema lets the entity field come back null, so callers must
   * handle a reply that carries no entity.
   */
  data class Data(
    val entity: Entity?,
  ) : Query.Data

  /**
   * __typename names the concrete type, and entityReflectedFragment holds the fields picked for it
   * by the fragment's inline spreads on Movie, Broadcast, Series, Episode, Event and Program; a
   * type outside those six matches none of the type-specific spreads.
   */
  data class Entity(
    val __typename: String,
    val entityReflectedFragment: EntityReflectedFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "861fc2f7ea3e50023f377e8f40e544f9c28469ad25b2a987dada3da27e3f63ef"

    const val OPERATION_NAME: String = "play_android_entity"

    /**
     * Declared with a getter rather than const; each ${'$'} template emits a literal dollar sign,
     * so $guid reaches the server as a GraphQL variable instead of being read as a Kotlin string
     * template. The text defines every fragment reachable from entityReflectedFragment, since a
     * GraphQL document must define each fragment it spreads: a Movie reply, for instance, pulls in
     * movieFragment, entityFragment, artFragment, entityTeaserFragment, parentalGuidanceFragment,
     * progressFragment and detailsViewFragment. imageArt and posterArt are aliases because art is
     * selected twice with different ratio arguments, which GraphQL allows only under distinct
     * names.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query play_android_entity(${'$'}guid: String!) { entity(guid: ${'$'}guid) { __typename ...entityReflectedFragment } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment parentalGuidanceFragment on ParentalGuidance { parentalRating parentalRatingImage description voiceoverDescription }  fragment progressFragment on Progress { position duration }  fragment detailsViewFragment on EntityDetailsView { label { text backgroundColor } episodeTitle contentInfo { parts { type value } seperatorString } playbackLabel description playbackState upcomingEpisodeLabel }  fragment movieFragment on Movie { __typename ...entityFragment synopsis genres { nodes } categories { nodes } contentProvider { guid scalableLogo { regular } } firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename ...progressFragment } imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } free duration whatsOnProductCode availableEnd detailsView { __typename ...detailsViewFragment } }  fragment epgFragment on Epg { title start stop entity { __typename ...entityFragment } synopsis description imageUrl live subPrograms { start stop live } }  fragment broadcastFragment on Broadcast { __typename ...entityFragment scalableLogo { regular } epgEntries { nodes { __typename ...epgFragment } } free }  fragment playbackEntityFragment on Episode { __typename ...entityFragment whatsOnProductCode seasonNumber progress { __typename ...progressFragment } }  fragment seriesFragment on Series { __typename ...entityFragment synopsis firstPublicationDate episodeCount seasonCount titleArt categories { nodes } genres { nodes } parentalGuidance { __typename ...parentalGuidanceFragment } contentProvider { guid title scalableLogo { regular } } isFavorite whatsOnProductCode detailsView { __typename ...detailsViewFragment } playbackEntity { __typename ...playbackEntityFragment } }  fragment shallowSeriesFragment on Series { __typename ...entityFragment synopsis firstPublicationDate episodeCount seasonCount categories { nodes } genres { nodes } parentalGuidance { __typename ...parentalGuidanceFragment } contentProvider { guid title } }  fragment contentProviderFragment on ContentProvider { guid title broadcast { __typename ...broadcastFragment } scalableLogo { regular } }  fragment episodeFragment on Episode { __typename ...entityFragment series { __typename ...shallowSeriesFragment } genres { nodes } categories { nodes } synopsis seriesGuid seriesTitle seasonNumber episodeNumber parentalGuidance { __typename ...parentalGuidanceFragment } contentProvider { __typename ...contentProviderFragment } firstPublicationDate progress { __typename ...progressFragment } free watched duration whatsOnProductCode availableEnd detailsView { __typename ...detailsViewFragment } }  fragment eventFragment on Event { __typename ...entityFragment referred { entity { __typename ... on Broadcast { __typename ...broadcastFragment } } } transmissions { imageUrl live programStart programStop title subPrograms { live programStart programStop title } } }  fragment programFragment on Program { __typename ...entityFragment synopsis genres { nodes } categories { nodes } contentProvider { guid scalableLogo { regular } } firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename ...progressFragment } titleArt imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } free duration whatsOnProductCode availableEnd detailsView { __typename ...detailsViewFragment } }  fragment entityReflectedFragment on Entity { __typename ... on Movie { __typename ...movieFragment } ... on Broadcast { __typename ...broadcastFragment } ... on Series { __typename ...seriesFragment } ... on Episode { __typename ...episodeFragment } ... on Event { __typename ...eventFragment } ... on Program { __typename ...programFragment } }"
  }
}
