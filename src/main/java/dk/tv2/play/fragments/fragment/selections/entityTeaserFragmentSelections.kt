/*
 * Declares, as Apollo compiled selections, what is read for an entity teaser: a watermark string
 * and a label object with its text and backgroundColor. The init block builds the nested label
 * list first, so that the root "label" field can point at it.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

import dk.tv2.play.type.EntityLabel
import dk.tv2.play.type.GraphQLString

object entityTeaserFragmentSelections {
  private val __label: List<CompiledSelection>

  val __root: List<CompiledSelection>

  init {
    __label = listOf(
        CompiledField.Builder(
          name = "text",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "backgroundColor",
          type = GraphQLString.type
        ).build()
      )
    __root = listOf(
        CompiledField.Builder(
          name = "watermark",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "label",
          type = EntityLabel.type
        ).selections(__label).build()
      )
  }
}
