/*
 * Describes the updateProfile mutation: the two arguments that pick and change a profile, and the
 * fields returned for it. __root nests __updateProfile, which nests __avatar. The returned fields
 * are the same six that the create variants select. Children are declared before parents because
 * the object's vals initialize in order.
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

public object Play_android_profile_updateMutationSelections {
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

  private val __updateProfile: List<CompiledSelection> = listOf(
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
   * id and the profile input are separate arguments. id comes from profileId, while the input's
   * name comes from profileName; the create mutations use a variable called plain name instead.
   * Only name and avatarId are sent, and restricted is not part of this input.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateProfile",
      type = Profile.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("profileId")
      )
      .build(),
      CompiledArgument.Builder(
        name = "profile",
        value = mapOf<String, Any?>("name" to CompiledVariable("profileName"), "avatarId" to CompiledVariable("avatarId"))
      )
      .build()
    ))
    .selections(__updateProfile)
    .build()
  )
}
