/*
 * Describes the configuration query: configuration for a given platform, with a set of link
 * strings and version information split into required and recommended parts. Each version part
 * asks for the same value, title and message strings. Every field in the tree is nullable, so any
 * level may be missing. Lists nest upward from the links and version parts to __root.
 */
package dk.tv2.tv2play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import dk.tv2.tv2play.type.Configuration
import dk.tv2.tv2play.type.ConfigurationLinks
import dk.tv2.tv2play.type.ConfigurationVersion
import dk.tv2.tv2play.type.ConfigurationVersionInformtion
import dk.tv2.tv2play.type.GraphQLString

public object Play_android_mobile_configurationQuerySelections {
  /**
   * Four link strings, all nullable.
   */
  private val __links: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "supportUrl",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "supportMail",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "forgotPasswordUrl",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "aboutUrl",
      type = GraphQLString.type
    )
        .build()
  )

  /**
   * __required and __recommended are identical field sets kept as separate lists, one for each
   * ConfigurationVersionInformtion field under version.
   */
  private val __required: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    )
        .build()
  )

  private val __recommended: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    )
        .build()
  )

  /**
   * Both children share the ConfigurationVersionInformtion type, but changing one set of fields
   * does not change the other; each list must be edited on its own.
   */
  private val __version: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "required",
      type = ConfigurationVersionInformtion.type
    )
        .selections(__required)
        .build(),
    CompiledField.Builder(
      name = "recommended",
      type = ConfigurationVersionInformtion.type
    )
        .selections(__recommended)
        .build()
  )

  /**
   * configuration holds the links and version objects, each with its child list declared above.
   */
  private val __configuration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "links",
      type = ConfigurationLinks.type
    )
        .selections(__links)
        .build(),
    CompiledField.Builder(
      name = "version",
      type = ConfigurationVersion.type
    )
        .selections(__version)
        .build()
  )

  /**
   * The platform argument is filled from the query variable named platform.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "configuration",
      type = Configuration.type
    )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "platform",
            value = CompiledVariable("platform")
          )
              .build()
        ))
        .selections(__configuration)
        .build()
  )
}
