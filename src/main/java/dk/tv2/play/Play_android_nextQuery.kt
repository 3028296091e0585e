/*
 * Describes a GraphQL query that takes an entity guid and asks for the next episode after that
 * entity, returned as a ShallowEpisodeFragment, when the entity is an Episode. The query object
 * takes its id, text and name from the companion constants. It hands variable writing to the
 * variables adapter and response parsing to the response adapter. rootField describes the
 * selection tree rooted at data. The nested data classes mirror the response shape: Data holds an
 * Entity, whose OnEpisode carries Next.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.play.adapter.Play_android_nextQuery_ResponseAdapter
import dk.tv2.play.adapter.Play_android_nextQuery_VariablesAdapter
import dk.tv2.play.fragments.fragment.ShallowEpisodeFragment
import dk.tv2.play.selections.Play_android_nextQuerySelections

/**
 * guid is the only variable, and serializeVariables writes it to fill $guid in the document.
 */
data class Play_android_nextQuery(
  val guid: String
) : Query<Play_android_nextQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_nextQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = Play_android_nextQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.play.type.Query.type
  ).selections(Play_android_nextQuerySelections.__root).build()

  /**
   * onEpisode is filled only when the entity matches the Episode inline fragment and is null for
   * any other type, so callers must check both entity and onEpisode before reading next.
   */
  data class Entity(
    val __typename: String,
    val onEpisode: OnEpisode?
  )

  data class OnEpisode(
    val next: Next?
  )

  /**
   * __typename sits beside the fragment because the document selects __typename just before
   * spreading shallowEpisodeFragment.
   */
  data class Next(
    val __typename: String,
    val shallowEpisodeFragment: ShallowEpisodeFragment
  )

  data class Data(
    val entity: Entity?
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String = "c1ae77ffe0d3692a7ecd78a7d98bc828f95ef2145cd2875ec0a848309481d499"

    /**
     * The \$ escape keeps $guid as literal text rather than a Kotlin string template. The fragment
     * definitions must stay in the same string because the query spreads shallowEpisodeFragment,
     * which in turn spreads entityFragment, artFragment and entityTeaserFragment.
     */
    val OPERATION_DOCUMENT: String = "query play_android_next(\$guid: String!) { entity(guid: \$guid) { __typename ... on Episode { next { __typename ...shallowEpisodeFragment } } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment shallowEpisodeFragment on Episode { __typename ...entityFragment free synopsis seriesGuid seriesTitle seasonNumber episodeNumber contentProvider { guid } firstPublicationDate teaser { watermark } progress { position duration } series { references { web } } availableEnd duration }"

    const val OPERATION_NAME: String = "play_android_next"
  }
}
