/*
 * Defines a GraphQL query, with no variables, that lists the user's profiles with their avatars.
 * adapter() parses the response into Data, Profiles, Node and Avatar. rootField() ties the Query
 * root type to the generated selections. Node has the same fields as UpdateProfile in the update
 * mutation, so both operations return profiles in one shape.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import dk.tv2.play.adapter.Play_android_profilesQuery_ResponseAdapter
import dk.tv2.play.selections.Play_android_profilesQuerySelections
import com.apollographql.apollo3.api.obj

class Play_android_profilesQuery : Query<Play_android_profilesQuery.Data> {
  /**
   * The query has no variables, so equality depends only on the class: any two instances are
   * equal, and hashCode is consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode() = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = Play_android_profilesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.play.type.Query.type
  ).selections(Play_android_profilesQuerySelections.__root).build()

  /**
   * No variables exist, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Does nothing
  }

  data class Data(
    val profiles: Profiles?,
  ) : Query.Data

  /**
   * Both lists and each of their elements may be null, so callers must filter or check for nulls
   * before use.
   */
  data class Profiles(
    val messages: List<String?>?,
    val nodes: List<Node?>?,
  )

  data class Node(
    val profileId: Int,
    val name: String,
    val profileToken: String,
    val restricted: Boolean,
    val avatarId: String,
    val avatar: Avatar?,
  )

  data class Avatar(
    val id: String,
    val altText: String,
    val url: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "bf9e7482e2e74441f20f5c0dd5a32ad47c5073d45c1706b49fd847a673a60de4"

    /**
     * The selection set matches the fields of Node and Avatar.
     */
    val OPERATION_DOCUMENT: String =
      "query play_android_profiles { profiles { messages nodes { profileId name profileToken restricted avatarId avatar { id altText url } } } }"

    const val OPERATION_NAME: String = "play_android_profiles"
  }
}
