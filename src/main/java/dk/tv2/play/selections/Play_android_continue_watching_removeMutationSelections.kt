/*
 * Describes a mutation that removes one entry from continue watching, identified by the guid
 * variable, and reads back a single nullable Boolean.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import dk.tv2.play.type.GraphQLBoolean

@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "unused",
  "replaceArrayOfWithLiteral",
  "LocalVariableName",
  "LocalVariableType",
  "PropertyName",
  "PrivatePropertyName",
)
public object Play_android_continue_watching_removeMutationSelections {
  /**
   * The field has a scalar result, so no sub-selections are attached; its only argument is bound
   * to the guid variable at execution.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeEntryFromContinueWatching",
      type = GraphQLBoolean.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "guid",
        value = CompiledVariable("guid")
      ).build()))
    .build()
  )
}
