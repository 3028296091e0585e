/*
 * Describes, as nested lists of field selections, the shape of a media object that the GraphQL
 * client expects: streams, subtitles, duration, trick-mode tracks and concurrency settings. Each
 * private list is the sub-selection of one object-typed field and is attached to its parent with
 * selections(). __root is therefore the top of a tree: streams leads to capabilities, drmLicense
 * and ad, and concurrency leads to body. The lists are built once, when the object is first
 * accessed, and are never changed afterwards. Nullability lives in the type wrappers: notNull()
 * marks a required value and list() a list of the wrapped type.
 */
package dk.tv2.player.mobile.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import dk.tv2.player.mobile.type.Ad
import dk.tv2.player.mobile.type.AdVendor
import dk.tv2.player.mobile.type.Capability
import dk.tv2.player.mobile.type.CapabilityType
import dk.tv2.player.mobile.type.Concurrency
import dk.tv2.player.mobile.type.ConcurrencyBody
import dk.tv2.player.mobile.type.Drm
import dk.tv2.player.mobile.type.DrmLicense
import dk.tv2.player.mobile.type.Format
import dk.tv2.player.mobile.type.GraphQLBoolean
import dk.tv2.player.mobile.type.GraphQLInt
import dk.tv2.player.mobile.type.GraphQLString
import dk.tv2.player.mobile.type.Stream
import dk.tv2.player.mobile.type.Subtitle
import dk.tv2.player.mobile.type.TrickMode

/**
 * Every private list must stay declared above the list that uses it. An object's property
 * initializers run top to bottom, so a forward reference would still be null when streams or
 * __root is built.
 */
object mediaFragmentSelections {
  /**
   * values is built inside out as [String!]!, so both the list and each entry are required. For
   * example, ["a"] fits, while null or ["a", null] does not. capabilityType alone may be absent.
   */
  private val capabilities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "capabilityType",
      type = CapabilityType.type
    ).build(),
    CompiledField.Builder(
      name = "values",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * All three license fields are required, so a license object must carry url, drm and token
   * together. The license object itself stays optional where streams selects it.
   */
  private val drmLicense: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "drm",
      type = Drm.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val ad: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ppid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "vendor",
      type = AdVendor.type
    ).build()
  )

  /**
   * This is the selection for each stream. capabilities is a required list whose entries may be
   * null ([Capability]!). drmLicense and ad are optional objects; when present, they are read with
   * the nested lists declared above.
   */
  private val streams: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "format",
      type = Format.type
    ).build(),
    CompiledField.Builder(
      name = "capabilities",
      type = Capability.type.list().notNull()
    ).selections(capabilities).build(),
    CompiledField.Builder(
      name = "drmLicense",
      type = DrmLicense.type
    ).selections(drmLicense).build(),
    CompiledField.Builder(
      name = "ad",
      type = Ad.type
    ).selections(ad).build()
  )

  private val subtitles: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "closedCaptions",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "languageCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "useAsDefault",
      type = GraphQLBoolean.type
    ).build()
  )

  private val trickmode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "webVideoTextTracksFormatUrl",
      type = GraphQLString.type
    ).build()
  )

  private val body: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "guid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "progress",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "userAction",
      type = GraphQLString.type
    ).build()
  )

  /**
   * body points at the list just above, so the concurrency object can come back with a null body
   * while url and updateInterval are still read.
   */
  private val concurrency: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "body",
      type = ConcurrencyBody.type
    ).selections(body).build(),
    CompiledField.Builder(
      name = "updateInterval",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * This is the entry point that users of the media fragment read. streams and subtitles are
   * required lists of nullable items, so [] and [null] fit but a missing list does not. duration,
   * trickmode and concurrency may each be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "streams",
      type = Stream.type.list().notNull()
    ).selections(streams).build(),
    CompiledField.Builder(
      name = "subtitles",
      type = Subtitle.type.list().notNull()
    ).selections(subtitles).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "trickmode",
      type = TrickMode.type
    ).selections(trickmode).build(),
    CompiledField.Builder(
      name = "concurrency",
      type = Concurrency.type
    ).selections(concurrency).build()
  )
}
