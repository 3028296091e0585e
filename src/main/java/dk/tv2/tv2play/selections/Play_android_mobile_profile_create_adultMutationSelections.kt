/*
 * Describes a mutation that creates a profile from the name and avatarId variables, with
 * restricted fixed to false, and reads back the created profile. The result carries the profile
 * id, name, token, restricted flag and avatar id, plus an optional avatar object with id, alt text
 * and url. avatar nests in createProfile, which nests in __root, hence the declaration order.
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
object Play_android_mobile_profile_create_adultMutationSelections {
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
   * Every scalar field here is marked notNull; only the avatar object itself may be absent.
   */
  private val createProfile: List<CompiledSelection> = listOf(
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
   * The profile argument is an input object map in which name and avatarId come from variables
   * while restricted is the literal false, so this selection always asks for an unrestricted
   * profile.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createProfile",
      type = Profile.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "profile",
        value = mapOf<String, Any?>("name" to CompiledVariable("name"),
            "avatarId" to CompiledVariable("avatarId"),
            "restricted" to false)
      )
      .build()
    ))
    .selections(createProfile)
    .build()
  )
}
