/*
 * Converts between JSON and the ShallowEntityReflectedFragment model, whose concrete part depends
 * on the entity's __typename. The top adapter reads __typename first and tests it against Movie,
 * Program, Series, Episode and Event. For the type that matches, it rewinds the reader and passes
 * the same JSON object to one of the per-type adapters below. Each per-type adapter reads
 * __typename again, rewinds once more, and hands the fields to a separate fragment adapter. No
 * adapter here opens or closes an object, so both reading and writing work on one JSON object that
 * the caller has already entered.
 */
package dk.tv2.play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier","RedundantUnitReturnType", "IncompleteDestructuring", "MemberVisibilityCanBePrivate",
    "EmptyRange", "FunctionName", "ClassName")

/**
 * Groups the top-level adapter with one nested adapter per type condition, and the top-level
 * adapter calls those nested adapters by their full names.
 */
public object ShallowEntityReflectedFragmentImpl_ResponseAdapter {
  /**
   * Top-level adapter: it fills the __typename field in every case, and fills at most one of the
   * five type-specific fields.
   */
  public object ShallowEntityReflectedFragment : Adapter<dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment> {
    /**
     * Only __typename is selected at this level, so the index 0 returned by selectName always
     * means that field.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The reader must be positioned inside the entity's object and must support rewind, because
     * each matching type branch re-reads the object from its first field.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment {
      var __typename: String? = null

      // The loop stores __typename when selectName returns 0, and ends on any other result, so the
      // object's other fields are left to the nested adapters.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is required because every type check below depends on it; if it is absent,
      // check throws IllegalStateException before any nested adapter runs.
      check(__typename != null) {
        "__typename was not found"
      }

      // Binding the value to a non-null val lets the type checks and the constructor use it
      // without further null handling.
      val __typename_ =__typename

      var onMovie: dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnMovie? = null
      // Each check uses a different single type, so one __typename passes at most one of them. For
      // example, "Series" fills only onSeries, while an unlisted name such as "Channel" leaves all
      // five null.
      if (possibleTypes("Movie").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        // The loop above has already consumed fields, so the reader is rewound and the nested
        // adapter starts at the beginning of the same object.
        reader.rewind()
        onMovie = ShallowEntityReflectedFragmentImpl_ResponseAdapter.OnMovie.fromJson(reader, customScalarAdapters)
      }

      var onProgram: dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnProgram? = null
      if (possibleTypes("Program").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onProgram = ShallowEntityReflectedFragmentImpl_ResponseAdapter.OnProgram.fromJson(reader, customScalarAdapters)
      }

      var onSeries: dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnSeries? = null
      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSeries = ShallowEntityReflectedFragmentImpl_ResponseAdapter.OnSeries.fromJson(reader, customScalarAdapters)
      }

      var onEpisode: dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnEpisode? = null
      if (possibleTypes("Episode").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEpisode = ShallowEntityReflectedFragmentImpl_ResponseAdapter.OnEpisode.fromJson(reader, customScalarAdapters)
      }

      var onEvent: dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnEvent? = null
      if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEvent = ShallowEntityReflectedFragmentImpl_ResponseAdapter.OnEvent.fromJson(reader, customScalarAdapters)
      }

      // The model holds the raw __typename together with the five nullable parts, and at most one
      // of those parts is set by the checks above.
      return dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment(
        __typename = __typename_,
        onMovie = onMovie,
        onProgram = onProgram,
        onSeries = onSeries,
        onEpisode = onEpisode,
        onEvent = onEvent
      )
    }

    /**
     * Writes into the object the caller has opened: first __typename, then the fields of whichever
     * type-specific part is non-null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment,
    ) {
      // __typename is written before any nested part, which matches the order in which fromJson
      // needs it.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Every non-null part is written in turn. Because fromJson sets at most one part, a value
      // read by it produces output for at most one type.
      if (value.onMovie != null) {
          ShallowEntityReflectedFragmentImpl_ResponseAdapter.OnMovie.toJson(writer, customScalarAdapters, value.onMovie)
      }
      if (value.onProgram != null) {
          ShallowEntityReflectedFragmentImpl_ResponseAdapter.OnProgram.toJson(writer, customScalarAdapters, value.onProgram)
      }
      if (value.onSeries != null) {
          ShallowEntityReflectedFragmentImpl_ResponseAdapter.OnSeries.toJson(writer, customScalarAdapters, value.onSeries)
      }
      if (value.onEpisode != null) {
          ShallowEntityReflectedFragmentImpl_ResponseAdapter.OnEpisode.toJson(writer, customScalarAdapters, value.onEpisode)
      }
      if (value.onEvent != null) {
          ShallowEntityReflectedFragmentImpl_ResponseAdapter.OnEvent.toJson(writer, customScalarAdapters, value.onEvent)
      }
    }
  }

  /**
   * Reads and writes the Movie case, whose fields come from the separate ShallowMovieFragment
   * adapter.
   */
  public object OnMovie : Adapter<dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnMovie> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * This method is reached through the outer adapter after the Movie check, so the object being
     * read is already known to contain __typename.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnMovie {
      var __typename: String? = null

      // Selection works as in the outer adapter: index 0 stores __typename and any other result
      // stops the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      var shallowMovieFragment: ShallowMovieFragment? = null
      // Rewinding lets the fragment adapter read every field of the object from the start,
      // including __typename, which the loop has just consumed.
      reader.rewind()
      shallowMovieFragment = dk.tv2.play.fragments.fragment.ShallowMovieFragmentImpl_ResponseAdapter.ShallowMovieFragment.fromJson(reader, customScalarAdapters)

      // If __typename was missing, the !! throws NullPointerException. The outer adapter rules
      // this out by checking for the field before it calls this method.
      return dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnMovie(
        __typename = __typename!!,
        shallowMovieFragment = shallowMovieFragment
      )
    }

    /**
     * Writes __typename and then the movie fragment's fields into the same object, with no nested
     * object between them.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnMovie,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter adds its own fields directly into the current object, which mirrors
      // the flat object that fromJson reads.
      dk.tv2.play.fragments.fragment.ShallowMovieFragmentImpl_ResponseAdapter.ShallowMovieFragment.toJson(writer, customScalarAdapters, value.shallowMovieFragment)
    }
  }

  /**
   * Program case: it follows the same read-rewind-delegate sequence as OnMovie, but delegates to
   * the ShallowProgramFragment adapter.
   */
  public object OnProgram : Adapter<dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnProgram> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnProgram {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in the other cases, the fragment adapter receives the rewound reader and parses the
      // whole object a second time.
      var shallowProgramFragment: ShallowProgramFragment? = null
      reader.rewind()
      shallowProgramFragment = dk.tv2.play.fragments.fragment.ShallowProgramFragmentImpl_ResponseAdapter.ShallowProgramFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnProgram(
        __typename = __typename!!,
        shallowProgramFragment = shallowProgramFragment
      )
    }

    /**
     * Writes __typename and then the program fragment's fields into the object the caller has
     * open.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnProgram,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      dk.tv2.play.fragments.fragment.ShallowProgramFragmentImpl_ResponseAdapter.ShallowProgramFragment.toJson(writer, customScalarAdapters, value.shallowProgramFragment)
    }
  }

  /**
   * Series case: it reads __typename, rewinds, and delegates to the ShallowSeriesFragment adapter
   * for the rest.
   */
  public object OnSeries : Adapter<dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnSeries> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnSeries {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The variable starts as null and is replaced at once, so the constructor always receives
      // the fragment adapter's result.
      var shallowSeriesFragment: ShallowSeriesFragment? = null
      reader.rewind()
      shallowSeriesFragment = dk.tv2.play.fragments.fragment.ShallowSeriesFragmentImpl_ResponseAdapter.ShallowSeriesFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnSeries(
        __typename = __typename!!,
        shallowSeriesFragment = shallowSeriesFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnSeries,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      dk.tv2.play.fragments.fragment.ShallowSeriesFragmentImpl_ResponseAdapter.ShallowSeriesFragment.toJson(writer, customScalarAdapters, value.shallowSeriesFragment)
    }
  }

  /**
   * Episode case: it uses the same sequence as the other type adapters, with
   * ShallowEpisodeFragment providing the fields.
   */
  public object OnEpisode : Adapter<dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnEpisode> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnEpisode {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind on the next line is required because the selection loop above has already moved
      // past __typename.
      var shallowEpisodeFragment: ShallowEpisodeFragment? = null
      reader.rewind()
      shallowEpisodeFragment = dk.tv2.play.fragments.fragment.ShallowEpisodeFragmentImpl_ResponseAdapter.ShallowEpisodeFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnEpisode(
        __typename = __typename!!,
        shallowEpisodeFragment = shallowEpisodeFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnEpisode,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      dk.tv2.play.fragments.fragment.ShallowEpisodeFragmentImpl_ResponseAdapter.ShallowEpisodeFragment.toJson(writer, customScalarAdapters, value.shallowEpisodeFragment)
    }
  }

  /**
   * Event case: unlike the other four type adapters, it delegates to EventFragment and not to a
   * shallow fragment adapter.
   */
  public object OnEvent : Adapter<dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnEvent> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnEvent {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // EventFragment reads the same rewound object, so its own __typename and other fields come
      // from the JSON that the outer adapter matched as Event.
      var eventFragment: EventFragment? = null
      reader.rewind()
      eventFragment = dk.tv2.play.fragments.fragment.EventFragmentImpl_ResponseAdapter.EventFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnEvent(
        __typename = __typename!!,
        eventFragment = eventFragment
      )
    }

    /**
     * Writes the Event case in the same flat way as the other type adapters, so the outer toJson
     * can call it without opening a nested object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment.OnEvent,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The written fields are only the ones EventFragment's adapter emits, placed after the
      // __typename written just above.
      dk.tv2.play.fragments.fragment.EventFragmentImpl_ResponseAdapter.EventFragment.toJson(writer, customScalarAdapters, value.eventFragment)
    }
  }
}
