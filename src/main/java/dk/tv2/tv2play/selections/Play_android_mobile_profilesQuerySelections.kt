/*
 * Describes, as Apollo compiled selections, the field tree of a profiles query. A root profiles
 * object holds a nullable list of messages and a list of profile nodes, and each node has scalar
 * fields and an optional nested avatar. The lists are built innermost first and linked through
 * selections(), so __root reaches every field by walking down from profiles.
 */
package dk.tv2.tv2play.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.tv2.tv2play.type.Avatar
import dk.tv2.tv2play.type.GraphQLBoolean
import dk.tv2.tv2play.type.GraphQLInt
import dk.tv2.tv2play.type.GraphQLString
import dk.tv2.tv2play.type.Profile
import dk.tv2.tv2play.type.Profiles

object Play_android_mobile_profilesQuerySelections {
  /**
   * All three avatar fields are wrapped in notNull(), but the enclosing avatar field in __nodes is
   * not, so a profile's whole avatar may be absent.
   */
  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "altText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "profileId",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "profileToken",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "restricted",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "avatarId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "avatar",
      type = Avatar.type
    ).selections(__avatar)
    .build()
  )

  /**
   * Both messages and nodes use list() without notNull(), so the list itself and each element in
   * it may be null.
   */
  private val __profiles: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "messages",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "nodes",
      type = Profile.type.list()
    ).selections(__nodes)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "profiles",
      type = Profiles.type
    ).selections(__profiles)
    .build()
  )
}
