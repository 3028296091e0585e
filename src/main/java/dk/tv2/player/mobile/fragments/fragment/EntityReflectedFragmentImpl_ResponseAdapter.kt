/*
 * Reads and writes an EntityReflectedFragment as JSON through Apollo's Adapter interface. The
 * outer adapter first scans the object for __typename. It then tests that value against five type
 * names, and on each match it rewinds the reader and passes the whole object to the matching
 * nested adapter. Each nested adapter reads __typename again, rewinds, and hands the object to its
 * fragment adapter, such as MovieFragmentImpl_ResponseAdapter.MovieFragment. Writing follows the
 * same path in reverse: __typename first, then whichever nested values are set, all as fields of
 * one JSON object.
 */
package dk.tv2.player.mobile.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

@StabilityInferred(parameters = 1)
public object EntityReflectedFragmentImpl_ResponseAdapter {
  /**
   * @nodoc
   */
  @StabilityInferred(parameters = 0)
  public object EntityReflectedFragment : Adapter<dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment> {
    /**
     * Only __typename is picked out by name here. The type-specific fields are read by the nested
     * adapters after a rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Example: an object with "__typename":"Series" fills only onSeries. A typename outside the
     * five, such as "Person", gives a result whose five nested fields are all null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment {
      var __typename: String? = null
      var onMovie: dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnMovie? = null
      var onBroadcast: dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnBroadcast? = null
      var onSeries: dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnSeries? = null
      var onEpisode: dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnEpisode? = null
      var onEvent: dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnEvent? = null
      // The loop ends at the first selectName result other than 0. If __typename appears more than
      // once, each later value overwrites the earlier one, so the last one wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type checks below cannot run without a typename, so parsing fails here rather than
      // returning a value with no branch chosen.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each check names a single, different type, so for one __typename at most one of these five
      // branches runs and the other fields stay null.
      if (possibleTypes("Movie").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The scan above has already moved the reader past __typename. Rewinding returns it to the
        // start of the object so OnMovie can read that field and the movie fields again.
        reader.rewind()
        onMovie = OnMovie.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Broadcast").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onBroadcast = OnBroadcast.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Episode").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEpisode = OnEpisode.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEvent = OnEvent.fromJson(reader, customScalarAdapters)
      }
      return dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment(
        __typename = __typename,
        onMovie = onMovie,
        onBroadcast = onBroadcast,
        onSeries = onSeries,
        onEpisode = onEpisode,
        onEvent = onEvent
      )
    }

    /**
     * Writes fields into an object the caller has already opened; no beginObject or endObject is
     * emitted here. A value with all five branches null produces only __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each nested toJson writes a __typename name of its own before its fragment's fields, so a
      // set branch emits that name a second time in the same object.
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
    }
  }

  /**
   * @nodoc
   */
  @StabilityInferred(parameters = 0)
  public object OnMovie : Adapter<dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnMovie> {
    /**
     * Read only to fill OnMovie.__typename; the movie's own fields come from MovieFragment.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Called by the outer adapter only after it has matched "Movie", so __typename is expected to
     * be present. If it is absent, the !! below throws NullPointerException, but only after
     * MovieFragment has already parsed the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnMovie {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // MovieFragment reads the object from its first field, so the reader is moved back over the
      // __typename just consumed.
      reader.rewind()
      val movieFragment =
          MovieFragmentImpl_ResponseAdapter.MovieFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnMovie(
        __typename = __typename!!,
        movieFragment = movieFragment
      )
    }

    /**
     * Output order is __typename followed by MovieFragment's fields, the same order fromJson reads
     * them in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnMovie) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MovieFragmentImpl_ResponseAdapter.MovieFragment.toJson(writer, customScalarAdapters, value.movieFragment)
    }
  }

  /**
   * @nodoc
   */
  @StabilityInferred(parameters = 0)
  public object OnBroadcast : Adapter<dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnBroadcast> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same steps as OnMovie.fromJson, with BroadcastFragment as the delegate. It is reached only
     * when the outer adapter has matched "Broadcast".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnBroadcast {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, BroadcastFragment would start after __typename and could not read
      // that field.
      reader.rewind()
      val broadcastFragment =
          BroadcastFragmentImpl_ResponseAdapter.BroadcastFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnBroadcast(
        __typename = __typename!!,
        broadcastFragment = broadcastFragment
      )
    }

    /**
     * Writes nothing when called alone except these fields; the enclosing object comes from the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnBroadcast) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BroadcastFragmentImpl_ResponseAdapter.BroadcastFragment.toJson(writer, customScalarAdapters, value.broadcastFragment)
    }
  }

  /**
   * @nodoc
   */
  @StabilityInferred(parameters = 0)
  public object OnSeries : Adapter<dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnSeries> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reached only for __typename "Series". A missing __typename fails at the !! after
     * SeriesFragment has parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnSeries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Puts the reader back at the start of the object for SeriesFragment.
      reader.rewind()
      val seriesFragment =
          SeriesFragmentImpl_ResponseAdapter.SeriesFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnSeries(
        __typename = __typename!!,
        seriesFragment = seriesFragment
      )
    }

    /**
     * Writes __typename and then SeriesFragment's fields, mirroring fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnSeries) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SeriesFragmentImpl_ResponseAdapter.SeriesFragment.toJson(writer, customScalarAdapters,
          value.seriesFragment)
    }
  }

  /**
   * @nodoc
   */
  @StabilityInferred(parameters = 0)
  public object OnEpisode : Adapter<dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnEpisode> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reached only for __typename "Episode". EpisodeFragment parses the full object after the
     * rewind below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnEpisode {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needed because the scan above consumed __typename, which EpisodeFragment reads again from
      // the start.
      reader.rewind()
      val episodeFragment =
          EpisodeFragmentImpl_ResponseAdapter.EpisodeFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnEpisode(
        __typename = __typename!!,
        episodeFragment = episodeFragment
      )
    }

    /**
     * Emits __typename before EpisodeFragment's fields, matching the read order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnEpisode) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EpisodeFragmentImpl_ResponseAdapter.EpisodeFragment.toJson(writer, customScalarAdapters,
          value.episodeFragment)
    }
  }

  /**
   * @nodoc
   */
  @StabilityInferred(parameters = 0)
  public object OnEvent : Adapter<dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnEvent> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reached only for __typename "Event". A missing __typename fails at the !! after
     * EventFragment has parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnEvent {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the first field so EventFragment sees the whole object.
      reader.rewind()
      val eventFragment =
          EventFragmentImpl_ResponseAdapter.EventFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnEvent(
        __typename = __typename!!,
        eventFragment = eventFragment
      )
    }

    /**
     * Writes __typename and then EventFragment's fields into the caller's open object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment.OnEvent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EventFragmentImpl_ResponseAdapter.EventFragment.toJson(writer, customScalarAdapters,
          value.eventFragment)
    }
  }
}
