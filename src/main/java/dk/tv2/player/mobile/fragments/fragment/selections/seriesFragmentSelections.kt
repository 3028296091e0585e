/*
 * Describes, as data, the full selection for a series: entity fields, synopsis, first publication
 * date, seasons, episodes, categories, genres, tags, content provider and parental guidance. Each
 * nested object's selection sits in its own private list, which is then plugged into the matching
 * field of `__root`. Where a nested object is read through a named fragment, the list pairs a
 * non-null `__typename` with an inline fragment, so that fragment's fields apply only when the
 * returned type is in `possibleTypes`. The private lists must stay declared above `__root`,
 * because object properties initialise in declaration order.
 */
package dk.tv2.player.mobile.fragments.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.tv2.player.mobile.type.ContentProvider
import dk.tv2.player.mobile.type.Episode
import dk.tv2.player.mobile.type.EpisodeList
import dk.tv2.player.mobile.type.GraphQLFloat
import dk.tv2.player.mobile.type.GraphQLString
import dk.tv2.player.mobile.type.ParentalGuidance
import dk.tv2.player.mobile.type.Season
import dk.tv2.player.mobile.type.SeasonList
import dk.tv2.player.mobile.type.StringList

@StabilityInferred(parameters = 0)
public object seriesFragmentSelections {

/**
 * Each season node selects `__typename` and, when that type is Season, the fields of
 * `seasonWithoutEpisodesFragmentSelections.__root`. Reading that property here forces that object
 * to initialise first.
 */
private val  __nodes: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "__typename",
     type = GraphQLString.type.notNull()
     ).build(),
     CompiledFragment.Builder(
     typeCondition = "Season",
     possibleTypes = listOf("Season")
     ).selections(seasonWithoutEpisodesFragmentSelections.`__root`
      ).build())
/**
 * The season list selects only `nodes`, a nullable list of nullable seasons, and no paging fields.
 */
private val  `__seasons`: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "nodes",
     type = Season.`type`.list()
     ).selections(`__nodes`
    ).build())
/**
 * Same shape as `__nodes`, for episode nodes, using the episode fragment's fields.
 */
private val  __nodes1: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "__typename",
     type = GraphQLString.type.notNull()
     ).build(),
     CompiledFragment.Builder(
     typeCondition = "Episode",
     possibleTypes = listOf("Episode")
     ).selections(episodeFragmentSelections.`__root`
      ).build())
private val  `__episodes`: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "nodes",
     type = Episode.`type`.list()
     ).selections(`__nodes1`
    ).build())
/**
 * `categories` and `genres` are wrapper objects whose strings sit under `nodes`, while `tags`
 * below is a plain string list selected directly.
 */
private val  `__categories`: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "nodes",
     type = GraphQLString.type.list()
     ).build())
private val  `__genres`: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "nodes",
     type = GraphQLString.type.list()
     ).build())
/**
 * Content provider and parental guidance each add only their named fragment, guarded by
 * `__typename`.
 */
private val  `__contentProvider`: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "__typename",
     type = GraphQLString.type.notNull()
     ).build(),
     CompiledFragment.Builder(
     typeCondition = "ContentProvider",
     possibleTypes = listOf("ContentProvider")
     ).selections(contentProviderFragmentSelections.`__root`
      ).build())
private val  `__parentalGuidance`: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "__typename",
     type = GraphQLString.type.notNull()
     ).build(),
     CompiledFragment.Builder(
     typeCondition = "ParentalGuidance",
     possibleTypes = listOf("ParentalGuidance")
     ).selections(parentalGuidanceFragmentSelections.`__root`
      ).build())
/**
 * The Entity fragment applies when `__typename` is any of the eight listed types. `seasons` always
 * asks for limit 100 at offset 0, so one request never asks for more than 100 seasons. `episodes`
 * instead takes `seasonEpisodeLimit` and `seasonEpisodeOffset` from the variables of the operation
 * using this fragment, so that operation must declare them. Because arguments form part of a
 * cached field's key, limit 20 with offset 0 and limit 20 with offset 20 are stored as separate
 * entries rather than overwriting each other.
 */
public val  `__root`: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "__typename",
     type = GraphQLString.type.notNull()
     ).build(),
     CompiledFragment.Builder(
     typeCondition = "Entity",
     possibleTypes = listOf("Broadcast",
     "Episode",
     "Event",
     "Movie",
     "Program",
     "Series",
     "SportingEvent",
     "Station")
     ).selections(entityFragmentSelections.`__root`
      ).build(),
     CompiledField.Builder(
     name = "synopsis",
     type = GraphQLString.type
     ).build(),
     CompiledField.Builder(
     name = "firstPublicationDate",
     type = GraphQLFloat.type
     ).build(),
     CompiledField.Builder(
     name = "seasons",
     type = SeasonList.`type`
     ).arguments(listOf<CompiledArgument>(
   CompiledArgument.Builder(
     name = "limit",
     value = 100
     ).build(),
   CompiledArgument.Builder(
     name = "offset",
     value = 0
     ).build()
   )
   ).selections(`__seasons`
    ).build(),
     CompiledField.Builder(
     name = "episodes",
     type = EpisodeList.`type`
     ).arguments(listOf<CompiledArgument>(
   CompiledArgument.Builder(
     name = "limit",
     value = CompiledVariable("seasonEpisodeLimit")
     ).build(),
   CompiledArgument.Builder(
     name = "offset",
     value = CompiledVariable("seasonEpisodeOffset")
     ).build()
   )
   ).selections(`__episodes`
    ).build(),
     CompiledField.Builder(
     name = "categories",
     type = StringList.`type`
     ).selections(`__categories`
    ).build(),
     CompiledField.Builder(
     name = "genres",
     type = StringList.`type`
     ).selections(`__genres`
    ).build(),
     CompiledField.Builder(
     name = "tags",
     type = GraphQLString.type.list()
     ).build(),
     CompiledField.Builder(
     name = "contentProvider",
     type = ContentProvider.`type`
     ).selections(`__contentProvider`
    ).build(),
     CompiledField.Builder(
     name = "parentalGuidance",
     type = ParentalGuidance.`type`
     ).selections(`__parentalGuidance`
    ).build())
}
