/*
 * Describes a GraphQL query that fetches every broadcast channel with its logo, free flag, shared
 * entity fields and the EPG entries for an optional date. Apollo's runtime takes the id, document
 * and name from this class. It writes the variables through the variables adapter and parses the
 * response through the response adapter into the nested Data classes. Parsed data nests Data,
 * Broadcasts, Node, EpgEntries and Node1 in the order of the query's selections.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.adapter.Play_android_mobile_broadcastsQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_broadcastsQuery_VariablesAdapter
import dk.tv2.tv2play.fragments.fragment.EntityFragment
import dk.tv2.tv2play.fragments.fragment.EpgFragment
import dk.tv2.tv2play.selections.Play_android_mobile_broadcastsQuerySelections

/**
 * Leaving date as Optional.Absent drops the variable from the request, so the server applies its
 * own default to epgEntries(date: $date). Optional.Present(null) instead sends an explicit null.
 */
data class Play_android_mobile_broadcastsQuery(
    val date: Optional<String> = Optional.Absent
) : Query<Play_android_mobile_broadcastsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Roots the selection tree at a field named "data" of the schema's Query type, which Apollo's
     * normalized cache uses to read and write this operation.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data",
            type = dk.tv2.tv2play.type.Query.type).selections(Play_android_mobile_broadcastsQuerySelections.__root).build()

    /**
     * obj() wraps the data adapter so that it reads and writes the response's data as a JSON
     * object.
     */
    override fun adapter(): Adapter<Data> = Play_android_mobile_broadcastsQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        Play_android_mobile_broadcastsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val broadcasts: Broadcasts?
    ) : Operation.Data

    data class ScalableLogo(
        val regular: String
    )

    /**
     * Holds one EPG entry: its __typename plus the fields of epgFragment, which are parsed from
     * the same JSON object.
     */
    data class Node1(
        val __typename: String,
        val epgFragment: EpgFragment
    )

    data class EpgEntries(
        val nodes: List<Node1>?
    )

    /**
     * scalableLogo is non-null while epgEntries and free are nullable, following the nullability
     * in the schema.
     */
    data class Node(
        val __typename: String,
        val scalableLogo: ScalableLogo,
        val epgEntries: EpgEntries?,
        val free: Boolean?,
        val entityFragment: EntityFragment
    )

    data class Broadcasts(
        val nodes: List<Node>?
    )

    companion object {
        const val OPERATION_ID: String =
                "f1697b2a0080d65972a10212e160cf0d066070578e2337b63f8b50764a2f1ea7"

        /**
         * The \$ escapes stop Kotlin string templates, so the server receives a literal $date.
         * Fragment definitions are appended after the query text.
         */
        val OPERATION_DOCUMENT: String =
                "query play_android_mobile_broadcasts(\$date: String) { broadcasts { nodes { __typename ...entityFragment scalableLogo { regular } epgEntries(date: \$date) { nodes { __typename ...epgFragment } } free } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment epgFragment on Epg { title start stop entity { __typename ...entityFragment } synopsis description imageUrl live subPrograms { start stop live } }"

        /**
         * Must equal the operation name written in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "play_android_mobile_broadcasts"
    }
}
