/*
 * Reads and writes the GraphQL response object for EntityReflectedFragment, which holds __typename
 * plus one optional branch for each of six concrete types. Reading makes several passes over the
 * same object. The top adapter first reads __typename. For each type condition that matches, it
 * rewinds the reader and passes the whole object to that branch's adapter, which rewinds again and
 * hands off to the shared fragment adapter for that type. Writing runs the other way: __typename
 * first, then each non-null branch writes its fields into the same JSON object, so the reader must
 * support rewind.
 */
package dk.tv2.play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.StringAdapter

/**
 * Each nested object is a stateless singleton adapter whose only field is a read-only list, so one
 * instance can be shared by every parse.
 */
object EntityReflectedFragmentImpl_ResponseAdapter {
  /**
   * @return [dk.tv2.play.fragments.fragment.EntityReflectedFragment] instance parsed from data
   *
   * Throws [IllegalStateException] when __typename is missing
   */
  object EntityReflectedFragment: Adapter<dk.tv2.play.fragments.fragment.EntityReflectedFragment> {
    /**
     * selectName returns index 0 of this list for __typename, and any other result ends the read
     * loop below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.EntityReflectedFragment {
      // Kept nullable so that a missing __typename can be detected after the loop instead of
      // failing inside it.
      var __typename: String? = null
      // Each time selectName returns 0 the value is overwritten, and the first result other than 0
      // stops the loop.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The val copy gives a non-null String to the type checks and to the constructor below.
      val __typename_ = __typename
      if(__typename_ == null) throw IllegalStateException("__typename was not found")

      // possibleTypes("Movie") matches only the typename "Movie". For example, a __typename of
      // "Episode" fails this check and the next two, passes the Episode check, and leaves every
      // other branch null.
      val onMovie = if(possibleTypes("Movie").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        // A rewind is required because the loop above has already moved past __typename; without
        // it the branch adapter would start mid-object and miss fields.
        reader.rewind()
        OnMovie.fromJson(reader, customScalarAdapters)
      } else null
      // Same check and rewind as the Movie branch; each matching branch reads the object again
      // from its start.
      val onBroadcast = if(possibleTypes("Broadcast").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnBroadcast.fromJson(reader, customScalarAdapters)
      } else null
      val onSeries = if(possibleTypes("Series").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnSeries.fromJson(reader, customScalarAdapters)
      } else null
      val onEpisode = if(possibleTypes("Episode").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnEpisode.fromJson(reader, customScalarAdapters)
      } else null
      // Because the checks run one after another, every branch that matches triggers its own full
      // pass over the object.
      val onEvent = if(possibleTypes("Event").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnEvent.fromJson(reader, customScalarAdapters)
      } else null
      // This is the last condition; as with the others, a type that does not match gives null
      // rather than an error.
      val onProgram = if(possibleTypes("Program").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnProgram.fromJson(reader, customScalarAdapters)
      } else null
      // With one typename per condition, at most one branch is non-null. A typename outside all
      // six still yields a fragment with only __typename set.
      return dk.tv2.play.fragments.fragment.EntityReflectedFragment(
        __typename = __typename_,
        onMovie = onMovie,
        onBroadcast = onBroadcast,
        onSeries = onSeries,
        onEpisode = onEpisode,
        onEvent = onEvent,
        onProgram = onProgram
      )
    }

    /**
     * Writes names and values only and never calls beginObject or endObject, so the caller must
     * open the enclosing object before this call and close it afterwards.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.EntityReflectedFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Null branches write nothing, so only the branch set during fromJson adds fields, and the
      // order of these blocks fixes the order of fields in the output.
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
   * Adapter for the Movie branch: it records __typename, then rewinds and lets the Movie fragment
   * adapter read the same object again.
   */
  object OnMovie: Adapter<dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnMovie> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Expects a reader inside an object that the caller has already rewound, as the top fromJson
     * does before calling it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnMovie {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This second rewind lets the Movie fragment adapter see every field from the start of the
      // object, including __typename.
      reader.rewind()
      val movieFragment = MovieFragmentImpl_ResponseAdapter.MovieFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws NullPointerException if the object had no __typename; when called from
      // the top adapter, that case has already been rejected with IllegalStateException.
      return dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnMovie(
        __typename = __typename!!,
        movieFragment = movieFragment
      )
    }

    /**
     * Like the top toJson, this writes into an object that is already open: __typename first, then
     * the Movie fragment's fields right after it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnMovie
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MovieFragmentImpl_ResponseAdapter.MovieFragment.toJson(writer, customScalarAdapters, value.movieFragment)
    }
  }

  /**
   * Same read and write pattern as OnMovie, with the Broadcast fragment adapter supplying the
   * remaining fields.
   */
  object OnBroadcast: Adapter<dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnBroadcast> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnBroadcast {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the Broadcast fragment adapter starts at the first field, not after __typename.
      reader.rewind()
      val broadcastFragment = BroadcastFragmentImpl_ResponseAdapter.BroadcastFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnBroadcast(
        __typename = __typename!!,
        broadcastFragment = broadcastFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnBroadcast
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      BroadcastFragmentImpl_ResponseAdapter.BroadcastFragment.toJson(writer, customScalarAdapters, value.broadcastFragment)
    }
  }

  /**
   * Series branch, following the OnMovie pattern: read __typename, rewind, then hand off to the
   * Series fragment adapter.
   */
  object OnSeries: Adapter<dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnSeries> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnSeries {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // Whatever fields the Series fragment adapter reads here come from the same object that the
      // __typename loop scanned.
      val seriesFragment = SeriesFragmentImpl_ResponseAdapter.SeriesFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnSeries(
        __typename = __typename!!,
        seriesFragment = seriesFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnSeries
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SeriesFragmentImpl_ResponseAdapter.SeriesFragment.toJson(writer, customScalarAdapters, value.seriesFragment)
    }
  }

  /**
   * Episode branch, following the same pattern, with the Episode fragment adapter reading the
   * object after a rewind.
   */
  object OnEpisode: Adapter<dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnEpisode> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnEpisode {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeFragment = EpisodeFragmentImpl_ResponseAdapter.EpisodeFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnEpisode(
        __typename = __typename!!,
        episodeFragment = episodeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnEpisode
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      EpisodeFragmentImpl_ResponseAdapter.EpisodeFragment.toJson(writer, customScalarAdapters, value.episodeFragment)
    }
  }

  /**
   * Event branch, following the same pattern: __typename is read, then the reader is rewound for
   * the Event fragment adapter.
   */
  object OnEvent: Adapter<dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnEvent> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnEvent {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // The Event fragment adapter parses the rewound object; any exception it throws propagates
      // out through the top fromJson.
      val eventFragment = EventFragmentImpl_ResponseAdapter.EventFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnEvent(
        __typename = __typename!!,
        eventFragment = eventFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnEvent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      EventFragmentImpl_ResponseAdapter.EventFragment.toJson(writer, customScalarAdapters, value.eventFragment)
    }
  }

  /**
   * Program branch, the last of the six, following the same read, rewind and hand-off pattern as
   * OnMovie.
   */
  object OnProgram: Adapter<dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnProgram> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnProgram {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needed for the same reason as in the other branches: the __typename loop has already
      // advanced the reader.
      reader.rewind()
      val programFragment = ProgramFragmentImpl_ResponseAdapter.ProgramFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnProgram(
        __typename = __typename!!,
        programFragment = programFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.EntityReflectedFragment.OnProgram
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The Program fragment's fields are written after __typename into the object the caller
      // opened, with no nesting of their own.
      ProgramFragmentImpl_ResponseAdapter.ProgramFragment.toJson(writer, customScalarAdapters, value.programFragment)
    }
  }
}
