/*
 * Describes the response shape and arguments of a createProfile mutation that always sends
 * restricted as true, along with a consent record. Its selection tree matches the adult variant
 * field for field: __root nests __createProfile, which nests __avatar. Only the argument map
 * differs. The nested lists sit above the lists that use them because the object's properties
 * initialize top to bottom.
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

public object Play_android_profile_create_childMutationSelections {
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
   * The profile input takes name and avatarId from variables and hardcodes restricted to true. Its
   * nested consent object reads four more variables, and consent.name comes from consentName, not
   * from the profile's own name variable. For example, variables name=A and consentName=B send A
   * as profile.name and B as consent.name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createProfile",
      type = Profile.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "profile",
        value = mapOf<String, Any?>("name" to CompiledVariable("name"), "avatarId" to CompiledVariable("avatarId"), "restricted" to true, "consent" to mapOf<String, Any?>("name" to CompiledVariable("consentName"), "timestamp" to CompiledVariable("timestamp"), "contextPlatform" to CompiledVariable("contextPlatform"), "contextApplication" to CompiledVariable("contextApplication")))
      )
      .build()
    ))
    .selections(__createProfile)
    .build()
  )
}
