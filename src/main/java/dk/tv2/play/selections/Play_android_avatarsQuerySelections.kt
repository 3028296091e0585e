/*
 * Describes the field tree of the avatars query for Apollo's runtime: avatars(segment) leads to
 * nodes, then to each category's name and avatars, then to each avatar's altText, id and url.
 * Inner lists are declared before the lists that embed them, because object properties initialize
 * top to bottom and an earlier reference would read a still-null field.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import dk.tv2.play.type.Avatar
import dk.tv2.play.type.AvatarCategory
import dk.tv2.play.type.AvatarCategoryList
import dk.tv2.play.type.GraphQLString
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object Play_android_avatarsQuerySelections {
  private val __avatars1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "altText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * name is non-null, but avatars is a nullable list whose elements may also be null.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "avatars",
      type = Avatar.type.list()
    ).selections(__avatars1).build()
  )

  private val __avatars: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = AvatarCategory.type.list()
    ).selections(__nodes).build()
  )

  /**
   * The segment argument is bound at execution to the operation variable of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "avatars",
      type = AvatarCategoryList.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "segment",
        value = CompiledVariable("segment")
      ).build()
    )).selections(__avatars).build()
  )
}
