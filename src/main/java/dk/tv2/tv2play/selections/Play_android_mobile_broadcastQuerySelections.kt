/*
 * Describes the broadcast query: one entity looked up by guid which, when its __typename is
 * Broadcast, brings the shared entity fields, a scalable logo, EPG entries for a date, a teaser
 * and a free flag. Shared parts come from the entity, entity teaser and epg fragment selection
 * lists, while the local lists supply the nesting around them. The path runs from __root through
 * __entity to __onBroadcast. Every object that can hold a fragment also asks for __typename so the
 * fragment can be matched.
 */
package dk.tv2.tv2play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import dk.tv2.tv2play.fragments.fragment.selections.entityFragmentSelections
import dk.tv2.tv2play.fragments.fragment.selections.entityTeaserFragmentSelections
import dk.tv2.tv2play.fragments.fragment.selections.epgFragmentSelections
import dk.tv2.tv2play.type.Entity
import dk.tv2.tv2play.type.EntityTeaser
import dk.tv2.tv2play.type.Epg
import dk.tv2.tv2play.type.EpgList
import dk.tv2.tv2play.type.GraphQLBoolean
import dk.tv2.tv2play.type.GraphQLString
import dk.tv2.tv2play.type.ScalableLogo

public object Play_android_mobile_broadcastQuerySelections {
  /**
   * Only the regular logo string is asked for, and it is non-null.
   */
  private val __scalableLogo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "regular",
      type = GraphQLString.type.notNull()
    )
        .build()
  )

  /**
   * Each EPG node asks for __typename and then the shared epg fragment fields, which apply to
   * nodes typed Epg.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledFragment.Builder(
      typeCondition = "Epg",
      possibleTypes = listOf("Epg")
    )
        .selections(epgFragmentSelections.__root)
        .build()
  )

  private val __epgEntries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Epg.type.list()
    )
        .selections(__nodes)
        .build()
  )

  /**
   * The teaser is nullable; when present and typed EntityTeaser, it brings the shared teaser
   * fragment fields.
   */
  private val __teaser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledFragment.Builder(
      typeCondition = "EntityTeaser",
      possibleTypes = listOf("EntityTeaser")
    )
        .selections(entityTeaserFragmentSelections.__root)
        .build()
  )

  /**
   * Broadcast-only block. The Entity fragment names eight possible types, Broadcast among them, so
   * it matches every node that reaches here. scalableLogo is non-null, while epgEntries, teaser
   * and free are nullable, and epgEntries is filtered by the date variable.
   */
  private val __onBroadcast: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series",
          "SportingEvent", "Station")
    )
        .selections(entityFragmentSelections.__root)
        .build(),
    CompiledField.Builder(
      name = "scalableLogo",
      type = ScalableLogo.type.notNull()
    )
        .selections(__scalableLogo)
        .build(),
    CompiledField.Builder(
      name = "epgEntries",
      type = EpgList.type
    )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "date",
            value = CompiledVariable("date")
          )
              .build()
        ))
        .selections(__epgEntries)
        .build(),
    CompiledField.Builder(
      name = "teaser",
      type = EntityTeaser.type
    )
        .selections(__teaser)
        .build(),
    CompiledField.Builder(
      name = "free",
      type = GraphQLBoolean.type
    )
        .build()
  )

  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledFragment.Builder(
      typeCondition = "Broadcast",
      possibleTypes = listOf("Broadcast")
    )
        .selections(__onBroadcast)
        .build()
  )

  /**
   * The entity is looked up by the guid variable; if its __typename is not Broadcast, only
   * __typename comes back from __entity.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = Entity.type
    )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "guid",
            value = CompiledVariable("guid")
          )
              .build()
        ))
        .selections(__entity)
        .build()
  )
}
