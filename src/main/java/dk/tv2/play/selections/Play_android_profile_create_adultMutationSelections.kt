/*
 * Describes, as a tree of Apollo compiled selections, the response shape and arguments of a
 * createProfile mutation whose restricted flag is fixed to false. __root is the only public entry
 * point. It nests __createProfile, which nests __avatar, so a reader walks down from createProfile
 * to the avatar's three strings. The lists are immutable and are built once, when the object is
 * first accessed.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import dk.tv2.play.type.Avatar
import dk.tv2.play.type.GraphQLBoolean
import dk.tv2.play.type.GraphQLInt
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.Profile

public object Play_android_profile_create_adultMutationSelections {
  /**
   * Declared above __createProfile because an object's properties initialize in textual order. If
   * it were moved below, the parent list would capture null while being built.
   */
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

  /**
   * Avatar is the only field here whose type is not wrapped in notNull. The other five are
   * declared non-null.
   */
  private val __createProfile: List<CompiledSelection> = listOf(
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
   * name and avatarId are read from the operation variables of those names. restricted is the
   * literal false, so no variable value can change it in this mutation.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createProfile",
      type = Profile.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "profile",
        value = mapOf<String, Any?>("name" to CompiledVariable("name"), "avatarId" to CompiledVariable("avatarId"), "restricted" to false)
      )
      .build()
    ))
    .selections(__createProfile)
    .build()
  )
}
