/*
 * Selects lighter series data: entity fields and tags through two fragments on the Entity
 * condition, plus content provider, parental guidance, categories and genres. It leaves out
 * synopsis, seasons and episodes. The nested lists are built first and plugged into `__root`,
 * which the Series branch of the shallow entity selection reads.
 */
package dk.tv2.player.mobile.fragments.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.tv2.player.mobile.type.ContentProvider
import dk.tv2.player.mobile.type.GraphQLString
import dk.tv2.player.mobile.type.ParentalGuidance
import dk.tv2.player.mobile.type.StringList

@StabilityInferred(parameters = 0)
public object shallowSeriesFragmentSelections {

/**
 * Content provider and parental guidance each pair a non-null `__typename` with their named
 * fragment, so its fields apply only when the returned type matches.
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
 * `categories` and `genres` have identical shapes but are separate lists, so editing one leaves
 * the other unchanged.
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
 * Both Entity fragments list the same possible types, so they apply to the same objects and their
 * fields merge. Here `tags` arrives through `tagsFragmentSelections` instead of being a direct
 * field as in the full series selection.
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
     ).selections(tagsFragmentSelections.`__root`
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
    ).build())
}
