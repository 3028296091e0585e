/*
 * Describes the selection shape of a configuration query keyed by a platform variable, which reads
 * support and account links plus required and recommended version notices. __links and __version
 * hang under __configuration, which hangs under the public __root, and __version in turn embeds
 * __required and __recommended. No field here uses notNull, so every field is nullable and any
 * level of the response may come back null.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import dk.tv2.play.type.Configuration
import dk.tv2.play.type.ConfigurationLinks
import dk.tv2.play.type.ConfigurationVersion
import dk.tv2.play.type.ConfigurationVersionInformtion
import dk.tv2.play.type.GraphQLString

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
public object Play_android_configurationQuerySelections {
  private val __links: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "supportUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "supportMail",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "forgotPasswordUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "aboutUrl",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __required and __recommended select the same three fields, value, title and message, but are
   * kept as separate lists, one for each ConfigurationVersionInformtion field in __version, so
   * changing one does not change the other.
   */
  private val __required: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  private val __recommended: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The two fields share the ConfigurationVersionInformtion type and differ only in name and in
   * which selection list they embed.
   */
  private val __version: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "required",
      type = ConfigurationVersionInformtion.type
    ).selections(__required).build(),
    CompiledField.Builder(
      name = "recommended",
      type = ConfigurationVersionInformtion.type
    ).selections(__recommended).build()
  )

  private val __configuration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "links",
      type = ConfigurationLinks.type
    ).selections(__links).build(),
    CompiledField.Builder(
      name = "version",
      type = ConfigurationVersion.type
    ).selections(__version).build()
  )

  /**
   * platform is passed through from the operation variables, so the same selections serve whatever
   * platform value the caller supplies.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "configuration",
      type = Configuration.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build()))
    .selections(__configuration).build()
  )
}
