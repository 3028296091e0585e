/*
 * Turns a JSON response object into an EntityReflectedFragment and back. The outer adapter reads
 * __typename first, then checks it against each of six concrete types; for each match it rewinds
 * the reader and hands the same object to the matching nested adapter. Each nested adapter reads
 * __typename again, rewinds, and passes the whole object to that type's own fragment adapter. The
 * JsonReader position is shared through all these calls, so every branch must rewind before it
 * parses. toJson works the same way in reverse: it writes __typename, then each non-null branch's
 * fields into the same open object.
 */
package dk.tv2.tv2play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

/**
 * Groups one adapter for the outer fragment and one adapter per concrete type; the outer adapter
 * calls the nested ones by name.
 */
object EntityReflectedFragmentImpl_ResponseAdapter {
  object EntityReflectedFragment :
      Adapter<dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment> {
    /**
     * Only __typename is selected, so selectName returns 0 for it, and any other result ends the
     * read loop below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment {
      var __typename: String? = null
      // Reads field names until selectName gives something other than 0; __typename keeps the last
      // value read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when the object had no __typename, before
      // any branch is tried.
      check(__typename != null) {
        "__typename was not found"
      }

      var onMovie: dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnMovie? = null
      // evaluate returns true when __typename is among the possible types; the query variables and
      // adapter context are passed along with it. For example, __typename "Episode" fails this
      // test and the Broadcast, Series, Event and Program tests, and passes only the Episode test,
      // so only onEpisode is set; an unlisted typename leaves all six null.
      onMovie = if(evaluate(possibleTypes("Movie"), customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The typename loop has already moved past fields, so the reader goes back to the start of
        // the object before the branch parses it again.
        reader.rewind()
        OnMovie.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      var onBroadcast: dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnBroadcast? = null
      // Same test and rewind as for Movie, here against "Broadcast".
      onBroadcast = if(evaluate(possibleTypes("Broadcast"), customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnBroadcast.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      var onSeries: dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnSeries? = null
      // Same pattern for "Series"; each branch is independent, so the order of these blocks only
      // sets the order of the rewinds.
      onSeries = if(evaluate(possibleTypes("Series"), customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnSeries.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      var onEpisode: dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnEpisode? = null
      // Same pattern for "Episode".
      onEpisode = if(evaluate(possibleTypes("Episode"), customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnEpisode.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      var onEvent: dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnEvent? = null
      // Same pattern for "Event".
      onEvent = if(evaluate(possibleTypes("Event"), customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnEvent.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      var onProgram: dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnProgram? = null
      // Same pattern for "Program", the last rewind in this method.
      onProgram = if(evaluate(possibleTypes("Program"), customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnProgram.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // __typename is known to be non-null here because of the check above; branches that did not
      // match stay null.
      return dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment(
        __typename = __typename,
        onMovie = onMovie,
        onBroadcast = onBroadcast,
        onSeries = onSeries,
        onEpisode = onEpisode,
        onEvent = onEvent,
        onProgram = onProgram
      )
    }

    /**
     * Writes field names straight into the writer without beginObject, so the caller must already
     * have opened the object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment
    ) {
      // __typename is written first, then each present branch adds its own fields to the same
      // object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null branch writes nothing, so only the branches that matched on read produce output.
      if (value.onMovie != null) {
        OnMovie.toJson(writer, customScalarAdapters, value.onMovie)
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
      if (value.onProgram != null) {
        OnProgram.toJson(writer, customScalarAdapters, value.onProgram)
      }
    }
  }

  /**
   * Reads the Movie branch: it takes __typename from the object, then delegates the rest to the
   * Movie fragment adapter.
   */
  object OnMovie : Adapter<dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnMovie> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnMovie {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds so the Movie fragment adapter reads the object from its start, including
      // __typename.
      reader.rewind()
      val movieFragment = MovieFragmentImpl_ResponseAdapter.MovieFragment.fromJson(reader,
          customScalarAdapters)

      // The !! throws NullPointerException if no __typename was read; from the outer adapter, the
      // object has already passed its check.
      return dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnMovie(
        __typename = __typename!!,
        movieFragment = movieFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnMovie
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The Movie fragment's fields follow __typename in the same object that the outer toJson is
      // writing.
      MovieFragmentImpl_ResponseAdapter.MovieFragment.toJson(writer, customScalarAdapters,
          value.movieFragment)
    }
  }

  /**
   * Same shape as OnMovie, with the Broadcast fragment adapter doing the parsing.
   */
  object OnBroadcast :
      Adapter<dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnBroadcast> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnBroadcast {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds for the same reason as in OnMovie, so the Broadcast fragment adapter sees the
      // whole object.
      reader.rewind()
      val broadcastFragment =
          BroadcastFragmentImpl_ResponseAdapter.BroadcastFragment.fromJson(reader,
          customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnBroadcast(
        __typename = __typename!!,
        broadcastFragment = broadcastFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnBroadcast
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BroadcastFragmentImpl_ResponseAdapter.BroadcastFragment.toJson(writer, customScalarAdapters,
          value.broadcastFragment)
    }
  }

  /**
   * Same shape as OnMovie, delegating to the Series fragment adapter.
   */
  object OnSeries : Adapter<dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnSeries> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnSeries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds so the Series fragment adapter starts at the beginning of the object.
      reader.rewind()
      val seriesFragment = SeriesFragmentImpl_ResponseAdapter.SeriesFragment.fromJson(reader,
          customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnSeries(
        __typename = __typename!!,
        seriesFragment = seriesFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnSeries
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SeriesFragmentImpl_ResponseAdapter.SeriesFragment.toJson(writer, customScalarAdapters,
          value.seriesFragment)
    }
  }

  /**
   * Same shape as OnMovie, delegating to the Episode fragment adapter.
   */
  object OnEpisode : Adapter<dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnEpisode> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnEpisode {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds so the Episode fragment adapter starts at the beginning of the object.
      reader.rewind()
      val episodeFragment =
          EpisodeFragmentImpl_ResponseAdapter.EpisodeFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnEpisode(
        __typename = __typename!!,
        episodeFragment = episodeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnEpisode
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EpisodeFragmentImpl_ResponseAdapter.EpisodeFragment.toJson(writer, customScalarAdapters,
          value.episodeFragment)
    }
  }

  /**
   * Same shape as OnMovie, delegating to the Event fragment adapter.
   */
  object OnEvent : Adapter<dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnEvent> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnEvent {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds so the Event fragment adapter starts at the beginning of the object.
      reader.rewind()
      val eventFragment = EventFragmentImpl_ResponseAdapter.EventFragment.fromJson(reader,
          customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnEvent(
        __typename = __typename!!,
        eventFragment = eventFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnEvent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EventFragmentImpl_ResponseAdapter.EventFragment.toJson(writer, customScalarAdapters,
          value.eventFragment)
    }
  }

  /**
   * Same shape as OnMovie, delegating to the Program fragment adapter.
   */
  object OnProgram : Adapter<dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnProgram> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnProgram {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds so the Program fragment adapter starts at the beginning of the object.
      reader.rewind()
      val programFragment = ProgramFragmentImpl_ResponseAdapter.ProgramFragment.fromJson(reader,
          customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnProgram(
        __typename = __typename!!,
        programFragment = programFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment.OnProgram
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the Program fragment's fields after __typename, into the object the caller opened.
      ProgramFragmentImpl_ResponseAdapter.ProgramFragment.toJson(writer, customScalarAdapters,
          value.programFragment)
    }
  }
}
