/*
 * Describes a query that fetches a page by the path and platform variables and reads its title,
 * non-null id and path. The page list must be declared before __root, which nests it under the
 * page field.
 */
package dk.tv2.tv2play.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import dk.tv2.tv2play.type.GraphQLID
import dk.tv2.tv2play.type.GraphQLString
import dk.tv2.tv2play.type.Page

@StabilityInferred(parameters = 0)
object Play_android_mobile_page_infoQuerySelections {
  private val page: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Both arguments are bound to operation variables by name, so the operation must supply path and
   * platform values when it runs.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "page",
      type = Page.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("path", CompiledVariable("path")).build(),
      CompiledArgument.Builder("platform", CompiledVariable("platform")).build()
    ))
    .selections(page)
    .build()
  )
}
