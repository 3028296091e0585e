/*
 * Converts a JSON response object describing an entity into a ShallowEntityReflectedFragment and
 * back, using the Apollo Kotlin Adapter interface. The outer adapter first scans the object for
 * __typename. It then checks that name against six concrete types. For a match, it rewinds the
 * reader and hands the same object to the nested adapter for that type. Each nested adapter reads
 * __typename again, rewinds, and passes the whole object to a type-specific fragment adapter. The
 * reader must support rewind, because one JSON object is read up to three times, and toJson writes
 * every part into the one object the caller has already opened.
 */
package dk.tv2.player.mobile.fragments.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Groups the outer adapter with its six per-type adapters, so the outer one can call OnMovie,
 * OnProgram and the others by their short names.
 */
@StabilityInferred(parameters = 1)
object ShallowEntityReflectedFragmentImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object ShallowEntityReflectedFragment : Adapter<dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment> {
    /**
     * The only field this adapter looks up by name; its position in the list is the index that
     * selectName returns for it, here 0.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Builds the value in two passes: a scan for __typename, then for a matching type a rewind and
     * a second full read by that type's nested adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment {
      var __typename: String? = null

      // The loop stops at the first selectName result other than 0, so __typename is the only
      // field this pass keeps.
      while (true) {
        // The break inside when leaves the enclosing while loop, not just the when.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename no branch below could be chosen, so a missing field fails here with an
      // IllegalStateException instead of producing a value with every slot null.
      check(__typename != null) {
        "__typename was not found"
      }

      // All six slots start null; a __typename that matches none of the six names leaves them all
      // null and still yields a valid value that holds only the type name.
      var onMovie: dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnMovie? = null
      var onProgram: dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnProgram? = null
      var onBroadcast: dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnBroadcast? = null
      var onSeries: dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnSeries? = null
      var onEpisode: dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnEpisode? = null
      var onEvent: dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnEvent? = null

      // Each test compares __typename with a single type name, so at most one branch runs; for
      // example, "Series" fills only onSeries and leaves the other five null.
      if (possibleTypes("Movie").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null)
      ) {
        // The scan above has already moved the reader past the fields it read, so the reader must
        // go back to the start of the object before the nested adapter reads it again.
        reader.rewind()
        onMovie = OnMovie.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Program").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null)
      ) {
        reader.rewind()
        onProgram = OnProgram.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Broadcast").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null)
      ) {
        reader.rewind()
        onBroadcast = OnBroadcast.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Series").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null)
      ) {
        reader.rewind()
        onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Episode").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null)
      ) {
        reader.rewind()
        onEpisode = OnEpisode.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Event").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null)
      ) {
        reader.rewind()
        onEvent = OnEvent.fromJson(reader, customScalarAdapters)
      }
      // Arguments are passed by position, so their order must match the constructor's order of
      // __typename followed by the six slots.
      return dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment(
          __typename,
          onMovie,
          onProgram,
          onBroadcast,
          onSeries,
          onEpisode,
          onEvent
        )
    }

    /**
     * Writes field names and values straight into the current object without opening or closing
     * it, so the caller must have begun the object and must end it afterwards.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment
    ) {
      // The outer __typename is written first, ahead of any fields written by the nested adapters.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Only non-null slots are written; a value whose type matched none of the six names is
      // written as __typename alone.
      if (value.onMovie != null) {
        OnMovie.toJson(writer, customScalarAdapters, value.onMovie)
      }
      if (value.onProgram != null) {
        OnProgram.toJson(writer, customScalarAdapters, value.onProgram)
      }
      if (value.onBroadcast != null) {
        OnBroadcast.toJson(writer, customScalarAdapters, value.onBroadcast)
      }
      if (value.onSeries != null) {
        OnSeries.toJson(writer, customScalarAdapters, value.onSeries)
      }
      if (value.onEpisode != null) {
        OnEpisode.toJson(writer, customScalarAdapters, value.onEpisode)
      }
      if (value.onEvent != null) {
        OnEvent.toJson(writer, customScalarAdapters, value.onEvent)
      }
    }
  }

  @StabilityInferred(parameters = 0)
  object OnMovie : Adapter<dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnMovie> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Called only after the outer adapter has rewound the reader, so this scan starts at the
     * beginning of the object again.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnMovie {
      var __typename: String? = null

      // Same scan as the outer adapter: it keeps __typename and stops at the first result other
      // than index 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds a second time so the movie fragment adapter sees the whole object, including any
      // fields the scan above passed over.
      reader.rewind()
      val movieFragment = MovieFragmentImpl_ResponseAdapter.MovieFragment.fromJson(reader,
          customScalarAdapters)

      // The !! throws a NullPointerException if __typename was not found; when called from the
      // outer adapter, that check has already passed on the same object.
      return dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnMovie(
          __typename!!,
          movieFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnMovie
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields into the same open object, right after this branch's
      // __typename.
      MovieFragmentImpl_ResponseAdapter.MovieFragment.toJson(writer, customScalarAdapters, value.movieFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object OnProgram : Adapter<dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnProgram> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnProgram {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Reset needed because the __typename scan has consumed part of the object that the program
      // fragment adapter must read from the start.
      reader.rewind()
      val programFragment = ProgramFragmentImpl_ResponseAdapter.ProgramFragment.fromJson(reader,
          customScalarAdapters)

      return dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnProgram(
          __typename!!,
          programFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnProgram
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ProgramFragmentImpl_ResponseAdapter.ProgramFragment.toJson(writer, customScalarAdapters, value.programFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object OnBroadcast : Adapter<dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnBroadcast> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnBroadcast {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The broadcast fragment adapter reads the same object from its start, so the reader is
      // reset after the scan.
      reader.rewind()
      val broadcastFragment = BroadcastFragmentImpl_ResponseAdapter.BroadcastFragment.fromJson(reader,
          customScalarAdapters)

      return dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnBroadcast(
          __typename!!,
          broadcastFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnBroadcast
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      BroadcastFragmentImpl_ResponseAdapter.BroadcastFragment.toJson(writer, customScalarAdapters,
          value.broadcastFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object OnSeries : Adapter<dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnSeries> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnSeries {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds so ShallowSeriesFragmentImpl_ResponseAdapter reads the object from its first
      // field.
      reader.rewind()
      val shallowSeriesFragment = ShallowSeriesFragmentImpl_ResponseAdapter.ShallowSeriesFragment.fromJson(reader,
          customScalarAdapters)

      return dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnSeries(
          __typename!!,
          shallowSeriesFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnSeries
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the series fragment's fields into the same object as the __typename written just
      // before.
      ShallowSeriesFragmentImpl_ResponseAdapter.ShallowSeriesFragment.toJson(writer,
          customScalarAdapters, value.shallowSeriesFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object OnEpisode : Adapter<dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnEpisode> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnEpisode {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Reset needed before the episode fragment adapter reads the same object again.
      reader.rewind()
      val episodeFragment = EpisodeFragmentImpl_ResponseAdapter.EpisodeFragment.fromJson(reader,
          customScalarAdapters)

      return dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnEpisode(
          __typename!!,
          episodeFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnEpisode
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      EpisodeFragmentImpl_ResponseAdapter.EpisodeFragment.toJson(writer, customScalarAdapters,
          value.episodeFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object OnEvent : Adapter<dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnEvent> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnEvent {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without this rewind the event fragment adapter would start wherever the __typename scan
      // stopped and could miss fields that come before that point.
      reader.rewind()
      val eventFragment = EventFragmentImpl_ResponseAdapter.EventFragment.fromJson(reader,
          customScalarAdapters)

      return dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnEvent(
          __typename!!,
          eventFragment
        )
    }

    /**
     * Like the other branches, it writes __typename and then the event fragment's fields into the
     * object the outer toJson is already writing.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment.OnEvent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      EventFragmentImpl_ResponseAdapter.EventFragment.toJson(writer, customScalarAdapters,
          value.eventFragment)
    }
  }
}
