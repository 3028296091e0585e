/*
 * Describes a mutation that updates an existing profile's name and avatar and reads back the full
 * profile: id, name, token, restricted flag, avatar id, and an optional avatar with id, alt text
 * and url. avatar is declared before updateProfile, and updateProfile before __root, so each list
 * exists when the next one nests it.
 */
package dk.tv2.tv2play.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import dk.tv2.tv2play.type.Avatar
import dk.tv2.tv2play.type.GraphQLBoolean
import dk.tv2.tv2play.type.GraphQLInt
import dk.tv2.tv2play.type.GraphQLString
import dk.tv2.tv2play.type.Profile

@StabilityInferred(parameters = 0)
object Play_android_mobile_profile_updateMutationSelections {
  private val avatar: List<CompiledSelection> = listOf(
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
   * The read side matches the profile creation results: all scalars are notNull, and only avatar
   * may be null.
   */
  private val updateProfile: List<CompiledSelection> = listOf(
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
    .selections(avatar)
    .build()
  )

  /**
   * id takes the profileId variable, and the profile input map takes name from the profileName
   * variable and avatarId from the avatarId variable. restricted is not part of this input.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateProfile",
      type = Profile.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("profileId")).build(),
      CompiledArgument.Builder(
        name = "profile",
        value = mapOf<String, Any?>("name" to CompiledVariable("profileName"),
            "avatarId" to CompiledVariable("avatarId"))
      )
      .build()
    ))
    .selections(updateProfile)
    .build()
  )
}
