/*
 * Describes the field tree of the broadcast query for Apollo's runtime: entity(guid) is read only
 * as a Broadcast, which adds shared entity fields, a required scalable logo, date-filtered EPG
 * entries, a teaser and a free flag. The shared parts come from the entity, teaser and EPG
 * fragment selections, and each is applied through a type condition checked against __typename.
 * Leaf lists are declared before the lists that embed them, since object properties initialize top
 * to bottom.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import dk.tv2.play.fragments.fragment.selections.entityFragmentSelections
import dk.tv2.play.fragments.fragment.selections.entityTeaserFragmentSelections
import dk.tv2.play.fragments.fragment.selections.epgFragmentSelections
import dk.tv2.play.type.Entity
import dk.tv2.play.type.EntityTeaser
import dk.tv2.play.type.Epg
import dk.tv2.play.type.EpgList
import dk.tv2.play.type.GraphQLBoolean
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.ScalableLogo
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object Play_android_broadcastQuerySelections {
  /**
   * regular is non-null inside a logo that is itself required on every broadcast.
   */
  private val __scalableLogo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "regular",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each EPG node contributes epgFragment fields only when its __typename is Epg; otherwise only
   * the typename is read.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Epg",
      possibleTypes = listOf("Epg")
    ).selections(epgFragmentSelections.__root).build()
  )

  /**
   * nodes is a nullable list with nullable Epg elements.
   */
  private val __epgEntries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Epg.type.list()
    ).selections(__nodes).build()
  )

  private val __teaser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EntityTeaser",
      possibleTypes = listOf("EntityTeaser")
    ).selections(entityTeaserFragmentSelections.__root).build()
  )

  /**
   * Within a Broadcast the Entity fragment always matches, since Broadcast is one of its eight
   * possible types.
   */
  private val __onBroadcast: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent", "Station")
    ).selections(entityFragmentSelections.__root).build(),
    CompiledField.Builder(
      name = "scalableLogo",
      type = ScalableLogo.type.notNull()
    ).selections(__scalableLogo).build(),
    CompiledField.Builder(
      name = "epgEntries",
      type = EpgList.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "date",
        value = CompiledVariable("date")
      ).build()
    )).selections(__epgEntries).build(),
    CompiledField.Builder(
      name = "teaser",
      type = EntityTeaser.type
    ).selections(__teaser).build(),
    CompiledField.Builder(
      name = "free",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * When entity resolves to any type other than Broadcast, only __typename is selected, so the
   * broadcast fields are absent.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Broadcast",
      possibleTypes = listOf("Broadcast")
    ).selections(__onBroadcast).build()
  )

  /**
   * guid is bound to the operation variable of that name, and the date argument of epgEntries is
   * bound the same way.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = Entity.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "guid",
        value = CompiledVariable("guid")
      ).build()
    )).selections(__entity).build()
  )
}
