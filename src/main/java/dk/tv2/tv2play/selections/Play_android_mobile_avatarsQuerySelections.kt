/*
 * Describes, as nested Apollo compiled selections, the shape of the avatars query: a category list
 * filtered by segment, whose nodes each carry a non-null name and a list of avatars with non-null
 * alt text, id and url. Each private list is the child set of one field in the list below it, and
 * __root links the chain to the top-level field.
 */
package dk.tv2.tv2play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import dk.tv2.tv2play.type.Avatar
import dk.tv2.tv2play.type.AvatarCategory
import dk.tv2.tv2play.type.AvatarCategoryList
import dk.tv2.tv2play.type.GraphQLString

public object Play_android_mobile_avatarsQuerySelections {
  /**
   * Declared first because the object's properties initialise top to bottom, and a list used
   * before its declaration would still be null.
   */
  private val __avatars1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "altText",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    )
        .build()
  )

  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "avatars",
      type = Avatar.type.list()
    )
        .selections(__avatars1)
        .build()
  )

  private val __avatars: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = AvatarCategory.type.list()
    )
        .selections(__nodes)
        .build()
  )

  /**
   * The segment argument reads the variable named segment at run time.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "avatars",
      type = AvatarCategoryList.type
    )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "segment",
            value = CompiledVariable("segment")
          )
              .build()
        ))
        .selections(__avatars)
        .build()
  )
}
