/*
 * Describes a mutation that creates a restricted profile from the name and avatarId variables
 * together with a consent record. It reads back the profile's id, name, token, restricted flag,
 * avatar id and optional avatar object. avatar must be declared before createProfile, and
 * createProfile before __root, because each list is read when the next one is initialized.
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
object Play_android_mobile_profile_create_childMutationSelections {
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
   * Every scalar here is marked notNull; the avatar object alone may be null.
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
   * restricted is the literal true here, and consent is a nested input map. Its name field is
   * bound to the consentName variable, while timestamp, contextPlatform and contextApplication
   * take variables of their own names. All six variables must therefore be supplied by the
   * operation.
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
            "restricted" to true,
            "consent" to mapOf<String, Any?>("name" to CompiledVariable("consentName"),
                "timestamp" to CompiledVariable("timestamp"),
                "contextPlatform" to CompiledVariable("contextPlatform"),
                "contextApplication" to CompiledVariable("contextApplication")))
      )
      .build()
    ))
    .selections(createProfile)
    .build()
  )
}
