/*
 * Describes the argument-free profiles query. profiles returns a wrapper holding a messages list
 * and a nodes list, and each node carries the same six profile fields as the profile mutations,
 * including the nested avatar. __root nests __profiles, which nests __nodes, which nests __avatar.
 * Each list must stay declared above its user because object properties initialize in textual
 * order.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.tv2.play.type.Avatar
import dk.tv2.play.type.GraphQLBoolean
import dk.tv2.play.type.GraphQLInt
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.Profile
import dk.tv2.play.type.Profiles

public object Play_android_profilesQuerySelections {
  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "altText",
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
      name = "profileId",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "profileToken",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "restricted",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "avatarId",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "avatar",
      type = Avatar.type
    )
    .selections(__avatar)
    .build()
  )

  /**
   * Both lists and their elements are nullable: list() wraps the element type without notNull, so
   * a null list, an empty list and null entries all fit these types. messages holds plain strings
   * and needs no sub-selection.
   */
  private val __profiles: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "messages",
      type = GraphQLString.type.list()
    )
    .build(),
    CompiledField.Builder(
      name = "nodes",
      type = Profile.type.list()
    )
    .selections(__nodes)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "profiles",
      type = Profiles.type
    )
    .selections(__profiles)
    .build()
  )
}
