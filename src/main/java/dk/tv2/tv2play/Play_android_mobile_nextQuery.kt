/*
 * Defines a GraphQL query that looks up an entity by guid and, when that entity is an Episode,
 * fetches its next episode as a ShallowEpisodeFragment. The runtime takes the text, id and name
 * from the companion, writes guid through the variables adapter, and parses the reply with the
 * response adapter. The nested types Data, Entity, OnEpisode and Next mirror the document's
 * nesting, and each nullable level can stop the chain.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.tv2.tv2play.adapter.Play_android_mobile_nextQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_nextQuery_VariablesAdapter
import dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment
import dk.tv2.tv2play.selections.Play_android_mobile_nextQuerySelections

data class Play_android_mobile_nextQuery(
  val guid: String
) : Query<Play_android_mobile_nextQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Play_android_mobile_nextQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  override fun adapter(): Adapter<Data> = Play_android_mobile_nextQuery_ResponseAdapter.Data.obj()

  /**
   * The selection tree is rooted at a field named "data" of the schema's Query type and describes
   * the fields the response adapter reads.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = dk.tv2.tv2play.type.Query.type
  )
    .selections(Play_android_mobile_nextQuerySelections.__root)
    .build()

  data class Data(
    val entity: Entity?
  ) : Operation.Data

  /**
   * __typename is always requested; onEpisode is filled only when the concrete type is Episode, so
   * a __typename of "Movie" gives onEpisode null.
   */
  data class Entity(
    val `__typename`: String,
    val onEpisode: OnEpisode?
  )

  /**
   * next is nullable, so callers get null whenever the server returns no next episode.
   */
  data class OnEpisode(
    val next: Next?
  )

  /**
   * shallowEpisodeFragment is non-null, so every returned next object is parsed in full as that
   * fragment alongside its __typename.
   */
  data class Next(
    val `__typename`: String,
    val shallowEpisodeFragment: ShallowEpisodeFragment
  )

  /**
   * The document carries every fragment it uses, directly or indirectly: shallowEpisodeFragment
   * spreads entityFragment, which spreads artFragment and entityTeaserFragment. All four
   * definitions therefore follow the operation, and dropping any one would leave an undefined
   * spread.
   */
  companion object {
    /**
     * The minimal GraphQL document being sent to the server.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query play_android_mobile_next(${'$'}guid: String!) { entity(guid: ${'$'}guid) { __typename ... on Episode { next { __typename ...shallowEpisodeFragment } } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment shallowEpisodeFragment on Episode { __typename ...entityFragment free synopsis seriesGuid seriesTitle seasonNumber episodeNumber contentProvider { guid } firstPublicationDate teaser { watermark } progress { position duration } series { references { web } } availableEnd duration }"

    /**
     * Returned by id(); it is a fixed value, so changes to OPERATION_DOCUMENT do not update it.
     */
    const val OPERATION_ID: String = "51c2df69ff3f4a42e5d2b6ee76ebcc96ecc01cd0be4231bb08c34cb0e082df5d"

    const val OPERATION_NAME: String = "play_android_mobile_next"
  }
}
