/*
 * Converts one JSON object, whose concrete type can be movie, program, series, episode or event,
 * into the ShallowEntityReflectedFragment model and back, using Apollo Kotlin adapters. The outer
 * adapter first reads __typename. For each type name that matches, it rewinds the reader and
 * passes the same object to that branch's adapter. Each branch adapter reads __typename again,
 * rewinds once more and lets its nested fragment adapter read the whole object. Serializing
 * reverses this: it writes __typename and then each non-null branch into the object the caller has
 * opened.
 */
package dk.tv2.tv2play.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
        "RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantExplicitType",
        "CanBeVal", "ClassName", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName",
        "UNUSED_PARAMETER")
/**
 * Holds one stateless adapter object per model class. None of them keeps state apart from its name
 * list, so each can be reused across calls.
 */
object ShallowEntityReflectedFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the top-level model. Its fromJson needs a reader that supports rewind, because the
   * matching branch reads the same object again after the first pass.
   */
  @StabilityInferred(parameters = 0)
  object ShallowEntityReflectedFragment :
      Adapter<dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment> {
    /**
     * Decodes one object that the caller has already opened. It returns the model with __typename
     * set and a branch filled only where the type name matched.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment {
      var __typename: String? = null
      var _onMovie: dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnMovie? = null
      var _onProgram: dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnProgram? =
          null
      var _onSeries: dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnSeries? =
          null
      var _onEpisode: dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnEpisode? =
          null
      var _onEvent: dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnEvent? = null

      // Reads fields until selectName gives anything other than 0, so this first pass takes only
      // __typename, the single name in RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename no branch can be chosen, so a missing key fails here with
      // IllegalStateException. This check also guarantees the non-null assertion in the
      // constructor call below.
      check(__typename !== null) {
        "__typename was not found"
      }

      // evaluate tests the condition against __typename and the operation variables held in the
      // adapter context. possibleTypes with the single name "Movie" is true only when __typename
      // equals it. Example: for "Series", the Movie, Program, Episode and Event checks give false
      // and the Series check gives true, so only onSeries is set.
      val _flt_onMovie = evaluate(possibleTypes("Movie"),
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)
      if (_flt_onMovie) {
        // The loop above has already moved past __typename, so the reader goes back to the start
        // of the object before the branch adapter reads it in full.
        reader.rewind()
        _onMovie = OnMovie.fromJson(reader, customScalarAdapters)
      }

      val _flt_onProgram = evaluate(possibleTypes("Program"),
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)
      if (_flt_onProgram) {
        reader.rewind()
        _onProgram = OnProgram.fromJson(reader, customScalarAdapters)
      }

      val _flt_onSeries = evaluate(possibleTypes("Series"),
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)
      if (_flt_onSeries) {
        reader.rewind()
        _onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }

      val _flt_onEpisode = evaluate(possibleTypes("Episode"),
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)
      if (_flt_onEpisode) {
        reader.rewind()
        _onEpisode = OnEpisode.fromJson(reader, customScalarAdapters)
      }

      val _flt_onEvent = evaluate(possibleTypes("Event"),
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)
      if (_flt_onEvent) {
        reader.rewind()
        _onEvent = OnEvent.fromJson(reader, customScalarAdapters)
      }

      // Branches whose type did not match stay null, so an unknown __typename gives a model with
      // all five branches null.
      return dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment(
        __typename = __typename!!,
        onMovie = _onMovie,
        onProgram = _onProgram,
        onSeries = _onSeries,
        onEpisode = _onEpisode,
        onEvent = _onEvent
      )
    }

    /**
     * Writes into an object that the caller has begun and will end. It neither opens nor closes
     * that object itself.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only non-null branches are written, in the fixed order movie, program, series, episode,
      // event. Each branch adds its own fields after the __typename written above.
      if (value.onMovie != null) {
        OnMovie.toJson(writer, customScalarAdapters, value.onMovie)
      }
      if (value.onProgram != null) {
        OnProgram.toJson(writer, customScalarAdapters, value.onProgram)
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

    /**
     * selectName returns an index into this list, so index 0 in the fromJson loop means
     * __typename. Adding a name here needs a matching case in that loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Branch adapter for the movie type. The nested movie fragment is kept beside the type name and
   * is not flattened into this model.
   */
  @StabilityInferred(parameters = 0)
  object OnMovie : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnMovie> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnMovie {
      var __typename: String? = null
      // Repeats the single-field read from the outer adapter, because this adapter is always
      // called on a freshly rewound reader.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter needs the object from its start, so the reader is rewound a second
      // time after this loop.
      reader.rewind()
      val shallowMovieFragment =
          ShallowMovieFragmentImpl_ResponseAdapter.ShallowMovieFragment.fromJson(reader,
          customScalarAdapters)
      // Unlike the outer adapter, this one has no check, so a missing __typename ends in a
      // NullPointerException from the assertion.
      return dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnMovie(
        __typename = __typename!!,
        shallowMovieFragment = shallowMovieFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnMovie
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields after __typename into the same open object.
      ShallowMovieFragmentImpl_ResponseAdapter.ShallowMovieFragment.toJson(writer,
          customScalarAdapters, value.shallowMovieFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Program branch. It works the same way as the movie branch, with the program fragment adapter
   * in place of the movie one.
   */
  @StabilityInferred(parameters = 0)
  object OnProgram :
      Adapter<dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnProgram> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnProgram {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val shallowProgramFragment =
          ShallowProgramFragmentImpl_ResponseAdapter.ShallowProgramFragment.fromJson(reader,
          customScalarAdapters)
      return dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnProgram(
        __typename = __typename!!,
        shallowProgramFragment = shallowProgramFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnProgram
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ShallowProgramFragmentImpl_ResponseAdapter.ShallowProgramFragment.toJson(writer,
          customScalarAdapters, value.shallowProgramFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Series branch, built like the movie branch around the series fragment adapter.
   */
  @StabilityInferred(parameters = 0)
  object OnSeries :
      Adapter<dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnSeries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnSeries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val shallowSeriesFragment =
          ShallowSeriesFragmentImpl_ResponseAdapter.ShallowSeriesFragment.fromJson(reader,
          customScalarAdapters)
      return dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnSeries(
        __typename = __typename!!,
        shallowSeriesFragment = shallowSeriesFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnSeries
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ShallowSeriesFragmentImpl_ResponseAdapter.ShallowSeriesFragment.toJson(writer,
          customScalarAdapters, value.shallowSeriesFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Episode branch, built like the movie branch around the episode fragment adapter.
   */
  @StabilityInferred(parameters = 0)
  object OnEpisode :
      Adapter<dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnEpisode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnEpisode {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val shallowEpisodeFragment =
          ShallowEpisodeFragmentImpl_ResponseAdapter.ShallowEpisodeFragment.fromJson(reader,
          customScalarAdapters)
      return dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnEpisode(
        __typename = __typename!!,
        shallowEpisodeFragment = shallowEpisodeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnEpisode
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ShallowEpisodeFragmentImpl_ResponseAdapter.ShallowEpisodeFragment.toJson(writer,
          customScalarAdapters, value.shallowEpisodeFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Event branch, built like the movie branch but around EventFragmentImpl_ResponseAdapter.
   */
  @StabilityInferred(parameters = 0)
  object OnEvent : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnEvent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnEvent {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in the other branches, rewinding lets EventFragment read every field of the object,
      // including the __typename this loop has just consumed.
      reader.rewind()
      val eventFragment =
          EventFragmentImpl_ResponseAdapter.EventFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnEvent(
        __typename = __typename!!,
        eventFragment = eventFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment.OnEvent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EventFragmentImpl_ResponseAdapter.EventFragment.toJson(writer, customScalarAdapters,
          value.eventFragment)
    }

    /**
     * Same one-entry name list as in the other adapters, where index 0 is __typename.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
