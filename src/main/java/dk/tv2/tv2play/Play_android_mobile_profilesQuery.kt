/*
 * Defines a GraphQL query with no arguments that fetches every profile, with its token,
 * restriction flag and avatar, along with a list of messages. The response adapter decodes the
 * JSON reply into Data, Profiles and Node, following the selection set in OPERATION_DOCUMENT.
 * rootField links the schema's Query type to the generated selections. Because the query has no
 * variables, serializeVariables writes nothing, and all instances are treated as equal.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.adapter.Play_android_mobile_profilesQuery_ResponseAdapter
import dk.tv2.tv2play.selections.Play_android_mobile_profilesQuerySelections

class Play_android_mobile_profilesQuery : Query<Play_android_mobile_profilesQuery.Data> {

  data class Avatar(
    val id: String,
    val altText: String,
    val url: String,
  )

  data class Node(
    val profileId: Int,
    val name: String,
    val profileToken: String,
    val restricted: Boolean,
    val avatarId: String,
    val avatar: Avatar?,
  )

  /**
   * Both lists and their entries are nullable, so callers must handle a missing list and null
   * items separately.
   */
  data class Profiles(
    val messages: List<String?>?,
    val nodes: List<Node?>?,
  )

  data class Data(
    val profiles: Profiles?,
  ) : Operation.Data

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the query declares no variables, so nothing is written to the writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = Play_android_mobile_profilesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = dk.tv2.tv2play.type.Query.type
  )
  .selections(Play_android_mobile_profilesQuerySelections.__root)
  .build()

  /**
   * With no properties, equality depends only on the class, so any two instances are equal.
   * hashCode comes from the class object, which keeps it consistent with equals.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = Play_android_mobile_profilesQuery::class.hashCode()

  companion object {
    const val OPERATION_ID: String = "bd02eae3c129670ba7f1241fce2cdf4d56d131c18e881ccab045dc3525c91f63"

    // The document takes no parameters, which matches the empty serializeVariables above.
    val OPERATION_DOCUMENT: String
      get() = "query play_android_mobile_profiles { profiles { messages nodes { profileId name profileToken restricted avatarId avatar { id altText url } } } }"

    const val OPERATION_NAME: String = "play_android_mobile_profiles"
  }
}
