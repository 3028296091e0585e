/*
 * Lists, as a static Apollo selection tree, every field the program fragment requests. These are
 * the common Entity fields, text and list metadata, a content provider with its logo, and nested
 * parental guidance, progress, art and details view objects that delegate to other fragment
 * selection objects. Each nested object gets its own private list, and __root refers to them, so
 * all of them are declared before __root. Two art lists are fetched from the same field under
 * different aliases and ratio arguments.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import dk.tv2.play.type.Art
import dk.tv2.play.type.ArtList
import dk.tv2.play.type.ContentProvider
import dk.tv2.play.type.EntityDetailsView
import dk.tv2.play.type.GraphQLBoolean
import dk.tv2.play.type.GraphQLFloat
import dk.tv2.play.type.GraphQLInt
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.ParentalGuidance
import dk.tv2.play.type.Progress
import dk.tv2.play.type.ScalableLogo
import dk.tv2.play.type.StringList
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object programFragmentSelections {
  /**
   * genres and categories share one shape: a StringList whose nodes is a list of nullable strings.
   */
  private val __genres: List<CompiledSelection> = listOf(
    CompiledField.Builder("nodes", GraphQLString.type.list()).build()
  )

  private val __categories: List<CompiledSelection> = listOf(
    CompiledField.Builder("nodes", GraphQLString.type.list()).build()
  )

  private val __scalableLogo: List<CompiledSelection> = listOf(
    CompiledField.Builder("regular", GraphQLString.type.notNull()).build()
  )

  /**
   * Both provider fields are typed non-null, and the logo only asks for its regular variant.
   */
  private val __contentProvider: List<CompiledSelection> = listOf(
    CompiledField.Builder("guid", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("scalableLogo",
        ScalableLogo.type.notNull()).selections(__scalableLogo).build()
  )

  /**
   * Each wrapped object pairs __typename with a fragment whose only possible type is its own name,
   * so the nested fields apply exactly when __typename equals that name.
   */
  private val __parentalGuidance: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "ParentalGuidance",
      possibleTypes = listOf("ParentalGuidance")
    ).selections(parentalGuidanceFragmentSelections.__root).build()
  )

  private val __progress: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Progress",
      possibleTypes = listOf("Progress")
    ).selections(progressFragmentSelections.__root).build()
  )

  /**
   * A single shared __typename field instance, reused by __nodes2 instead of building a new one.
   */
  private val typenameField: CompiledField =
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()

  /**
   * Kept as a builder rather than a built fragment; __nodes2 sets its selections and builds it.
   */
  private val artFragment: CompiledFragment.Builder = CompiledFragment.Builder(
    typeCondition = "Art",
    possibleTypes = listOf("Art")
  )

  private val __nodes2: List<CompiledSelection> = listOf(
    typenameField,
    artFragment
        .selections(artFragmentSelections.__root)
        .build()
  )

  /**
   * Selections for the art list requested with ratio r16x9 and returned under the alias imageArt.
   */
  private val __art: List<CompiledSelection> = listOf(
    CompiledField.Builder("nodes", Art.type.list()).selections(__nodes2).build()
  )

  /**
   * Same fields as __nodes2, built from fresh instances; used by the r7x10 list returned as
   * posterArt.
   */
  private val __nodes3: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
        typeCondition =  "Art",
        possibleTypes = listOf("Art")
    ).selections(artFragmentSelections.__root).build()
  )

  private val __art1: List<CompiledSelection> = listOf(
    CompiledField.Builder("nodes", Art.type.list()).selections(__nodes3).build()
  )

  /**
   * Details view fields come from detailsViewFragmentSelections when __typename is
   * EntityDetailsView.
   */
  private val __detailsView: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
        typeCondition = "EntityDetailsView",
        possibleTypes = listOf("EntityDetailsView")
    ).selections(detailsViewFragmentSelections.__root).build()
  )

  /**
   * The Entity fragment lists eight concrete types, so an object with __typename Episode, for
   * example, matches it and gets the entityFragmentSelections fields, while any other name gets
   * only the fields listed here. Art is requested twice with different ratio arguments, so the
   * aliases imageArt and posterArt give each result its own response key instead of clashing under
   * art.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Entity", listOf("Broadcast", "Episode", "Event", "Movie", "Program",
        "Series", "SportingEvent", "Station"))
          .selections(entityFragmentSelections.__root).build(),
    CompiledField.Builder("synopsis", GraphQLString.type).build(),
    CompiledField.Builder("genres", StringList.type).selections(__genres).build(),
    CompiledField.Builder("categories", StringList.type).selections(__categories).build(),
    CompiledField.Builder("contentProvider",
        ContentProvider.type).selections(__contentProvider).build(),
    CompiledField.Builder("firstPublicationDate", GraphQLFloat.type).build(),
    CompiledField.Builder("parentalGuidance", ParentalGuidance.type)
        .selections(__parentalGuidance).build(),
    CompiledField.Builder("progress", Progress.type).selections(__progress).build(),
    CompiledField.Builder("titleArt", GraphQLString.type).build(),
    CompiledField.Builder("art", ArtList.type.notNull()).alias("imageArt")
        .arguments(listOf(
      CompiledArgument.Builder("ratio", "r16x9").build()
    )
    ).selections(__art).build(),
    CompiledField.Builder("art", ArtList.type.notNull()).alias("posterArt")
        .arguments(listOf(
      CompiledArgument.Builder("ratio", "r7x10").build()
    )
    ).selections(__art1)
    .build(),
    CompiledField.Builder("free", GraphQLBoolean.type).build(),
    CompiledField.Builder("duration", GraphQLInt.type).build(),
    CompiledField.Builder("whatsOnProductCode", GraphQLString.type).build(),
    CompiledField.Builder("availableEnd", GraphQLFloat.type).build(),
    CompiledField.Builder("detailsView", EntityDetailsView.type).selections(__detailsView).build()
  )
}
