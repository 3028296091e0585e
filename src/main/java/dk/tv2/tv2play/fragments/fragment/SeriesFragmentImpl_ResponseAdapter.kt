/*
 * Converts the series fragment between JSON and its Kotlin model in both directions, using
 * Apollo's JsonReader and JsonWriter. The outer SeriesFragment adapter reads its listed keys in
 * one pass and hands nested objects to the smaller adapters here. It then rewinds the reader so
 * the entity fragment adapter can read the same object again. DetailsView, ParentalGuidance and
 * PlaybackEntity do the same: they read only __typename, rewind, and let a fragment adapter parse
 * the rest, which is why callers wrap them with obj(true). Each toJson writes names and values
 * only, and the enclosing braces come from the obj() wrapper that calls it.
 */
package dk.tv2.tv2play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

public
 /**
  * Holds one stateless adapter object per nested type, and SeriesFragment below delegates to them.
  * Because they keep no state, the same object can serve any number of reads and writes.
  */
 object SeriesFragmentImpl_ResponseAdapter {
  public object Categories : Adapter<dk.tv2.tv2play.fragments.fragment.SeriesFragment.Categories> {
    /**
     * The position of each name is what selectName returns, and the when branches below match on
     * that index, so this list and the branches must stay in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    override
    public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.SeriesFragment.Categories {
      var nodes: List<String?>? = null
      while(true) {
        // selectName returns the index of the next listed key in the current object and skips keys
        // not in RESPONSE_NAMES. Any other result, such as the object running out of keys, ends
        // the loop. A missing nodes key leaves nodes null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each element may be null, so ["a", null] becomes listOf("a", null)
          // and a JSON null gives a null list.
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.tv2play.fragments.fragment.SeriesFragment.Categories(
        nodes = nodes
      )
    }

    override
    public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.SeriesFragment.Categories,
    ) {
      // Only the key and its value are written here; the object's braces come from the obj()
      // wrapper used by the caller.
      writer.name("nodes") 
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  public object ContentProvider : Adapter<dk.tv2.tv2play.fragments.fragment.SeriesFragment.ContentProvider> {
    public val RESPONSE_NAMES: List<String> = listOf("guid", "title", "scalableLogo")

    override
    public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.SeriesFragment.ContentProvider {
      var guid: String? = null
      var title: String? = null
      var scalableLogo: dk.tv2.tv2play.fragments.fragment.SeriesFragment.ScalableLogo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // guid is read with the non-nullable adapter, so a JSON null here fails during reading
          // rather than at the !! below.
          0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // There is no nullable() wrapper, so scalableLogo must be a JSON object when present,
          // and a missing key is caught by the !! below.
          2 -> scalableLogo = ScalableLogo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing guid or scalableLogo throws NullPointerException here instead of producing a
      // partial model; title alone may stay null.
      return dk.tv2.tv2play.fragments.fragment.SeriesFragment.ContentProvider(
        guid = guid!!,
        title = title,
        scalableLogo = scalableLogo!!
      )
    }

    override
    public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.SeriesFragment.ContentProvider,
    ) {
      writer.name("guid") 
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("title") 
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("scalableLogo") 
      ScalableLogo.obj().toJson(writer, customScalarAdapters, value.scalableLogo)
    }
  }

  public object DetailsView : Adapter<dk.tv2.tv2play.fragments.fragment.SeriesFragment.DetailsView> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override
    public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.SeriesFragment.DetailsView {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind restarts the current object from its first key, so the fragment adapter can read
      // keys the loop above skipped. This only works because the caller wraps this adapter with
      // obj(true), which hands it a rewindable reader.
      reader.rewind()
      // The fragment adapter reads the object on its own, so its result does not depend on what
      // the loop above consumed.
      val detailsViewFragment = DetailsViewFragmentImpl_ResponseAdapter.DetailsViewFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.tv2play.fragments.fragment.SeriesFragment.DetailsView(
        __typename = __typename!!,
        detailsViewFragment = detailsViewFragment
      )
    }

    override
    public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.SeriesFragment.DetailsView,
    ) {
      writer.name("__typename") 
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same JSON object right after __typename, not under a key of
      // their own.
      DetailsViewFragmentImpl_ResponseAdapter.DetailsViewFragment.toJson(writer, customScalarAdapters, value.detailsViewFragment)
    }
  }

  public object Genres : Adapter<dk.tv2.tv2play.fragments.fragment.SeriesFragment.Genres> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    override
    public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.SeriesFragment.Genres {
      var nodes: List<String?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.tv2play.fragments.fragment.SeriesFragment.Genres(
        nodes = nodes
      )
    }

    override
    public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.SeriesFragment.Genres,
    ) {
      writer.name("nodes") 
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  public object ParentalGuidance : Adapter<dk.tv2.tv2play.fragments.fragment.SeriesFragment.ParentalGuidance> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override
    public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.SeriesFragment.ParentalGuidance {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same rewind-then-delegate step as in DetailsView. It relies on SeriesFragment
      // wrapping this adapter with obj(true).
      reader.rewind()
      val parentalGuidanceFragment = ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.tv2play.fragments.fragment.SeriesFragment.ParentalGuidance(
        __typename = __typename!!,
        parentalGuidanceFragment = parentalGuidanceFragment
      )
    }

    override
    public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.SeriesFragment.ParentalGuidance,
    ) {
      writer.name("__typename") 
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.toJson(writer, customScalarAdapters, value.parentalGuidanceFragment)
    }
  }

  public object PlaybackEntity : Adapter<dk.tv2.tv2play.fragments.fragment.SeriesFragment.PlaybackEntity> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override
    public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.SeriesFragment.PlaybackEntity {
      // Stays null unless the type check below matches, which makes it the only optional part of
      // this model.
      var playbackEntityFragment: PlaybackEntityFragment? = null
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Here a missing __typename throws IllegalStateException with this message before the type
      // check, which needs it, rather than failing later at a !!.
      check(__typename != null) {
        "__typename was not found"
      }
      // The playback fragment is parsed only when __typename is Episode. For example, a __typename
      // of Series skips the branch and leaves playbackEntityFragment null. The rewind happens only
      // inside this branch.
      if (possibleTypes("Episode").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        playbackEntityFragment = PlaybackEntityFragmentImpl_ResponseAdapter.PlaybackEntityFragment.fromJson(reader, customScalarAdapters)
      }
      return dk.tv2.tv2play.fragments.fragment.SeriesFragment.PlaybackEntity(
        __typename = __typename,
        playbackEntityFragment = playbackEntityFragment
      )
    }

    override
    public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.SeriesFragment.PlaybackEntity,
    ) {
      writer.name("__typename") 
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // This mirrors fromJson: fragment fields are written only when they were read, which is only
      // for an Episode.
      if (value.playbackEntityFragment != null) {
        PlaybackEntityFragmentImpl_ResponseAdapter.PlaybackEntityFragment.toJson(writer,
            customScalarAdapters, value.playbackEntityFragment)
      }
    }
  }

  public object ScalableLogo : Adapter<dk.tv2.tv2play.fragments.fragment.SeriesFragment.ScalableLogo> {
    public val RESPONSE_NAMES: List<String> = listOf("regular")

    override
    public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.SeriesFragment.ScalableLogo {
      var regular: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // regular is required: a JSON null fails in StringAdapter, and a missing key fails at
          // the !! below.
          0 -> regular = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.tv2play.fragments.fragment.SeriesFragment.ScalableLogo(
        regular = regular!!
      )
    }

    override
    public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.SeriesFragment.ScalableLogo,
    ) {
      writer.name("regular") 
      StringAdapter.toJson(writer, customScalarAdapters, value.regular)
    }
  }

  public object SeriesFragment : Adapter<dk.tv2.tv2play.fragments.fragment.SeriesFragment> {
    /**
     * The indices 0 to 13 of these names match the when branches below, so inserting a name in the
     * middle means renumbering every later branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "synopsis",
        "firstPublicationDate", "episodeCount", "seasonCount", "titleArt", "categories", "genres",
        "parentalGuidance", "contentProvider", "isFavorite", "whatsOnProductCode", "detailsView",
        "playbackEntity")

    override
    public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.SeriesFragment {
      var __typename: String? = null
      var synopsis: String? = null
      // The publication date is held as a Double and read from a JSON number; no conversion to a
      // date type happens here.
      var firstPublicationDate: Double? = null
      var episodeCount: Int? = null
      var seasonCount: Int? = null
      var titleArt: String? = null
      var categories: dk.tv2.tv2play.fragments.fragment.SeriesFragment.Categories? = null
      var genres: dk.tv2.tv2play.fragments.fragment.SeriesFragment.Genres? = null
      var parentalGuidance: dk.tv2.tv2play.fragments.fragment.SeriesFragment.ParentalGuidance? = null
      var contentProvider: dk.tv2.tv2play.fragments.fragment.SeriesFragment.ContentProvider? = null
      var isFavorite: Boolean? = null
      var whatsOnProductCode: String? = null
      var detailsView: dk.tv2.tv2play.fragments.fragment.SeriesFragment.DetailsView? = null
      var playbackEntity: dk.tv2.tv2play.fragments.fragment.SeriesFragment.PlaybackEntity? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> firstPublicationDate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // seasonCount uses IntAdapter and is forced with !! below, so it is required, while
          // episodeCount may be absent or null.
          4 -> seasonCount = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> titleArt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> categories = Categories.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> genres = Genres.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so ParentalGuidance.fromJson can rewind.
          // Categories, Genres and ContentProvider never rewind and use plain obj().
          8 -> parentalGuidance = ParentalGuidance.obj(true).nullable().fromJson(reader, customScalarAdapters)
          9 -> contentProvider = ContentProvider.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> isFavorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> whatsOnProductCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // DetailsView also rewinds inside its fromJson, so it needs the same buffered obj(true)
          // wrapper.
          12 -> detailsView = DetailsView.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // nullable() lets playbackEntity be JSON null, and obj(true) gives PlaybackEntity a
          // reader it can rewind when the type is Episode.
          13 -> playbackEntity = PlaybackEntity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding the series object itself means the reader passed into this method must support
      // rewind. The entity fragment adapter then reads the same keys again from the start.
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)
      // Only __typename and seasonCount are forced with !!, so a missing one throws
      // NullPointerException. The other listed fields may be null in the result.
      return dk.tv2.tv2play.fragments.fragment.SeriesFragment(
        __typename = __typename!!,
        synopsis = synopsis,
        firstPublicationDate = firstPublicationDate,
        episodeCount = episodeCount,
        seasonCount = seasonCount!!,
        titleArt = titleArt,
        categories = categories,
        genres = genres,
        parentalGuidance = parentalGuidance,
        contentProvider = contentProvider,
        isFavorite = isFavorite,
        whatsOnProductCode = whatsOnProductCode,
        detailsView = detailsView,
        playbackEntity = playbackEntity,
        entityFragment = entityFragment
      )
    }

    override
    public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.SeriesFragment,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES.
      writer.name("__typename") 
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("synopsis") 
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.synopsis)
      writer.name("firstPublicationDate") 
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.firstPublicationDate)
      writer.name("episodeCount") 
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("seasonCount") 
      IntAdapter.toJson(writer, customScalarAdapters, value.seasonCount)
      writer.name("titleArt") 
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleArt)
      writer.name("categories") 
      Categories.obj().nullable().toJson(writer, customScalarAdapters, value.categories)
      writer.name("genres") 
      Genres.obj().nullable().toJson(writer, customScalarAdapters, value.genres)
      writer.name("parentalGuidance") 
      // This uses the same obj(true) wrapper as the read side, so each nested adapter is paired
      // the same way in both directions.
      ParentalGuidance.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentalGuidance)
      writer.name("contentProvider") 
      ContentProvider.obj().nullable().toJson(writer, customScalarAdapters, value.contentProvider)
      writer.name("isFavorite") 
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorite)
      writer.name("whatsOnProductCode") 
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.whatsOnProductCode)
      writer.name("detailsView") 
      DetailsView.obj(true).nullable().toJson(writer, customScalarAdapters, value.detailsView)
      writer.name("playbackEntity") 
      PlaybackEntity.obj(true).nullable().toJson(writer, customScalarAdapters, value.playbackEntity)
      // Entity fragment fields are written last, into the same object after playbackEntity, and
      // the caller's wrapper closes the object.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }
}
