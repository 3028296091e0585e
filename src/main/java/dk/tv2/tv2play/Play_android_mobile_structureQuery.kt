/*
 * Describes one GraphQL query that fetches a single structure by ID together with a page of its
 * entities, for use with the Apollo Kotlin runtime. The runtime reads the operation name, ID and
 * document text from the companion constants, writes the four constructor properties as the
 * request variables through the variables adapter, and turns the JSON response into the nested
 * Data and Structure classes through the response adapter. The selection tree from rootField
 * describes the same shape as the document string. All values are fixed at construction, so an
 * instance can be reused for repeated requests.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.adapter.Play_android_mobile_structureQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_structureQuery_VariablesAdapter
import dk.tv2.tv2play.fragments.fragment.StructureFragment
import dk.tv2.tv2play.selections.Play_android_mobile_structureQuerySelections
import dk.tv2.tv2play.type.SortType

/**
 * The four properties are the query's variables. Because this is a data class, two queries are
 * equal exactly when all four variables match.
 */
data class Play_android_mobile_structureQuery(
    val structureId: String,
    val structureEntityOffset: Int,
    val structureEntityLimit: Int,
    val structureEntitySort: SortType
) : Query<Play_android_mobile_structureQuery.Data> {
    /**
     * Returns the fixed operation identifier unchanged, whatever the variable values are.
     */
    override fun id(): String {
        return OPERATION_ID
    }

    /**
     * Returns the full query text, including every fragment it spreads, so the server can parse it
     * without other definitions.
     */
    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    /**
     * Must match the operation name declared inside OPERATION_DOCUMENT.
     */
    override fun name(): String {
        return OPERATION_NAME
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Delegates to the generated variables adapter, which writes this instance's properties as
        // the JSON variables object; a non-null property here matches the non-null ID!, Int!, Int!
        // and SortType! declarations in the document.
        Play_android_mobile_structureQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the generated Data adapter so that it reads and writes a whole JSON object
        // for the response's data field.
        return Play_android_mobile_structureQuery_ResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        // Builds the root field named "data" of the schema's Query type, attaching the generated
        // root selections so the runtime can walk the same field tree the document requests.
        return CompiledField.Builder(
            name = "data",
            type = dk.tv2.tv2play.type.Query.type
        ).selections(Play_android_mobile_structureQuerySelections.__root)
        .build()
    }

    /**
     * structure is nullable, so a response whose structure field is null still parses, and callers
     * must handle the missing case.
     */
    data class Data(
        val structure: Structure?
    ) : Operation.Data

    /**
     * Holds the concrete GraphQL type name next to the fields read through structureFragment; the
     * type name shows which of the structure variants in the fragment's inline branches applied.
     */
    data class Structure(
        val __typename: String,
        val structureFragment: StructureFragment
    )

    companion object {
        /**
         * Returned as-is by id(); no code here derives it from the document.
         */
        const val OPERATION_ID: String = "1578384f5b0a5c00561c03c7b037a09b914e9f5b1ed2e92f3008926a89d3ffd9"

        /**
         * Only $structureId is used at the top level. The other three variables are used only
         * inside structureFragment as the offset, limit and sort arguments of entities, and
         * onlyDownloadable is always true. For example, offset 0 and limit 20 send those two
         * numbers as the arguments.
         */
        val OPERATION_DOCUMENT: String = "query play_android_mobile_structure(\$structureId: ID!, \$structureEntityOffset: Int!, \$structureEntityLimit: Int!, \$structureEntitySort: SortType!) { structure(id: \$structureId) { __typename ...structureFragment } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment parentalGuidanceFragment on ParentalGuidance { parentalRating parentalRatingImage description voiceoverDescription }  fragment progressFragment on Progress { position duration }  fragment shallowMovieFragment on Movie { __typename ...entityFragment synopsis genres { nodes } categories { nodes } contentProvider { guid } firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename ...progressFragment } imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } duration free availableEnd }  fragment shallowProgramFragment on Program { __typename ...entityFragment synopsis genres { nodes } categories { nodes } contentProvider { guid } firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename ...progressFragment } imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } duration free availableEnd }  fragment shallowSeriesFragment on Series { __typename ...entityFragment synopsis firstPublicationDate episodeCount seasonCount categories { nodes } genres { nodes } parentalGuidance { __typename ...parentalGuidanceFragment } contentProvider { guid title } }  fragment shallowEpisodeFragment on Episode { __typename ...entityFragment free synopsis seriesGuid seriesTitle seasonNumber episodeNumber contentProvider { guid } firstPublicationDate teaser { watermark } progress { position duration } series { references { web } } availableEnd duration }  fragment epgFragment on Epg { title start stop entity { __typename ...entityFragment } synopsis description imageUrl live subPrograms { start stop live } }  fragment broadcastFragment on Broadcast { __typename ...entityFragment scalableLogo { regular } epgEntries { nodes { __typename ...epgFragment } } free }  fragment eventFragment on Event { __typename ...entityFragment referred { entity { __typename ... on Broadcast { __typename ...broadcastFragment } } } transmissions { imageUrl live programStart programStop title subPrograms { live programStart programStop title } } }  fragment shallowEntityReflectedFragment on Entity { __typename ... on Movie { __typename ...shallowMovieFragment } ... on Program { __typename ...shallowProgramFragment } ... on Series { __typename ...shallowSeriesFragment } ... on Episode { __typename ...shallowEpisodeFragment } ... on Event { __typename ...eventFragment } }  fragment structureFragment on Structure { __typename type ... on ChannelNavigationDeckStructure { id entityList title personalized } ... on CategoryNavigationDeckStructure { id entityList title personalized } ... on StackPanelStructure { id entityList title personalized } ... on TileViewStructure { id entityList title personalized } ... on FocusDeckStructure { id entityList title personalized } ... on ContinueWatchingStructure { id entityList title personalized } ... on ContinueWatchingStructureForKids { id entityList title personalized } ... on FavoritePanelStructure { id entityList title personalized } ... on SearchPanelStructure { id entityList title personalized } entities(offset: \$structureEntityOffset, limit: \$structureEntityLimit, sort: \$structureEntitySort, onlyDownloadable: true) { nodes { __typename ...shallowEntityReflectedFragment } } }"

        /**
         * Must stay identical to the name after the query keyword in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "play_android_mobile_structure"
    }
}
