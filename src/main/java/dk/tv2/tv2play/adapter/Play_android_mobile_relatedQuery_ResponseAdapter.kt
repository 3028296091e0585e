/*
 * Converts the JSON response of Play_android_mobile_relatedQuery to its Kotlin model and back
 * through Apollo's Adapter interface. Parsing runs top down: Data reads "entity", and Entity reads
 * "__typename". For the one type name that matches, Entity then rewinds and passes the same object
 * to OnEpisode, OnSeries, OnMovie or OnProgram. Each of those reads "relatedEntities" through its
 * own RelatedEntities adapter, whose "nodes" list goes element by element to a Node adapter that
 * reads "__typename" and then rewinds so the shared ShallowEntityReflectedFragment adapter can
 * read the object again. Rewinding needs a buffered reader, so every object whose adapter rewinds
 * is wrapped with obj(true), and toJson walks the same tree in the same order.
 */
package dk.tv2.tv2play.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import dk.tv2.tv2play.Play_android_mobile_relatedQuery
import dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragmentImpl_ResponseAdapter

/**
 * Groups one adapter object per level of the response tree; none of them keeps data between calls.
 */
@StabilityInferred(parameters = 0)
object Play_android_mobile_relatedQuery_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object Data : Adapter<Play_android_mobile_relatedQuery.Data> {
    /**
     * selectName returns the index of the matched name in this list, so index 0 stands for
     * "entity".
     */
    val RESPONSE_NAMES: List<String> = listOf("entity")

    /**
     * If "entity" is absent or JSON null, the result holds a null entity; if the key appears
     * twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_relatedQuery.Data {
      var entity: Play_android_mobile_relatedQuery.Entity? = null
      while (true) {
        // selectName returns -1 once the object has no further listed names, which ends the loop
        // through the else branch.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole entity object, which Entity needs because it rewinds to
          // read the object more than once; nullable() maps a JSON null to a Kotlin null before
          // Entity is reached.
          0 -> entity = Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_relatedQuery.Data(entity)
    }

    /**
     * Writes only the field name and its value; this method does not open or close the root object
     * itself.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_relatedQuery.Data) {
      writer.name("entity")
      // Uses the same chain as parsing, so a null entity is written as JSON null and a non-null
      // one is wrapped in its own object before Entity.toJson fills in its fields.
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  /**
   * Handles a polymorphic object: the concrete type is known only from "__typename", and each
   * type-specific part is held in its own nullable field.
   */
  @StabilityInferred(parameters = 0)
  object Entity : Adapter<Play_android_mobile_relatedQuery.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Makes two kinds of pass over one buffered object: the first finds "__typename", and each
     * later pass rewinds and reads the fields of one type condition. Example:
     * {"__typename":"Movie","relatedEntities":{...}} yields onMovie set, while onEpisode, onSeries
     * and onProgram stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_relatedQuery.Entity {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when the object has no "__typename",
      // because the type checks below cannot be decided without it.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each of the four checks compares __typename with a single type name, and the four names
      // differ, so at most one of the four fields is filled; a type name outside these four leaves
      // all of them null.
      var onEpisode: Play_android_mobile_relatedQuery.OnEpisode? = null
      // For a possibleTypes condition, evaluate is true only when __typename is in the listed set;
      // the variables and the adapter context are passed along as the evaluate signature requires.
      if (possibleTypes("Episode").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The first pass left the reader at the end of the object; rewind moves it back to the
        // start so that OnEpisode sees the object's names from the beginning.
        val condition0 = reader.let { it.rewind(); OnEpisode.fromJson(it, customScalarAdapters) }
        onEpisode = condition0
      }
      var onSeries: Play_android_mobile_relatedQuery.OnSeries? = null
      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        val condition0 = reader.let { it.rewind(); OnSeries.fromJson(it, customScalarAdapters) }
        onSeries = condition0
      }
      var onMovie: Play_android_mobile_relatedQuery.OnMovie? = null
      if (possibleTypes("Movie").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        val condition0 = reader.let { it.rewind(); OnMovie.fromJson(it, customScalarAdapters) }
        onMovie = condition0
      }
      var onProgram: Play_android_mobile_relatedQuery.OnProgram? = null
      if (possibleTypes("Program").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        val condition0 = reader.let { it.rewind(); OnProgram.fromJson(it, customScalarAdapters) }
        onProgram = condition0
      }
      // The check above smart-casts __typename to non-null, so it can be passed to the constructor
      // directly.
      return Play_android_mobile_relatedQuery.Entity(__typename, onEpisode, onSeries, onMovie, onProgram)
    }

    /**
     * Writes into an object already opened by the caller: "__typename" first, then the fields of
     * every non-null inline part, all flattened into the same JSON object rather than nested.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_relatedQuery.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null part means its type condition did not match during parsing, so none of its fields
      // are written.
      if (value.onEpisode !== null) {
        OnEpisode.toJson(writer, customScalarAdapters, value.onEpisode)
      }
      if (value.onSeries !== null) {
        OnSeries.toJson(writer, customScalarAdapters, value.onSeries)
      }
      if (value.onMovie !== null) {
        OnMovie.toJson(writer, customScalarAdapters, value.onMovie)
      }
      if (value.onProgram !== null) {
        OnProgram.toJson(writer, customScalarAdapters, value.onProgram)
      }
    }
  }

  /**
   * Holds the fields read only when the entity's type is Episode; it reads the same rewound object
   * that Entity received.
   */
  @StabilityInferred(parameters = 0)
  object OnEpisode : Adapter<Play_android_mobile_relatedQuery.OnEpisode> {
    val RESPONSE_NAMES: List<String> = listOf("relatedEntities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_relatedQuery.OnEpisode {
      var relatedEntities: Play_android_mobile_relatedQuery.RelatedEntities? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses obj() without buffering because RelatedEntities reads its object in a single pass
          // and never rewinds; a JSON null for "relatedEntities" becomes a null field.
          0 -> relatedEntities = RelatedEntities.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_relatedQuery.OnEpisode(relatedEntities)
    }

    /**
     * Always writes the "relatedEntities" key, with JSON null as the value when the field is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_relatedQuery.OnEpisode) {
      writer.name("relatedEntities")
      RelatedEntities.obj().nullable().toJson(writer, customScalarAdapters, value.relatedEntities)
    }
  }

  /**
   * Holds the related node list for the Episode branch; RelatedEntities1, 2 and 3 repeat this
   * shape for Series, Movie and Program, each with its own model class.
   */
  @StabilityInferred(parameters = 0)
  object RelatedEntities : Adapter<Play_android_mobile_relatedQuery.RelatedEntities> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_relatedQuery.RelatedEntities {
      var nodes: List<Play_android_mobile_relatedQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for "nodes" gives null, an empty array gives an empty list, and a null
          // element stays null at its position; each element is buffered with obj(true) because
          // Node rewinds.
          0 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_relatedQuery.RelatedEntities(nodes)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_relatedQuery.RelatedEntities) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads one related node, whose fields are split between "__typename" and the shared fragment.
   */
  @StabilityInferred(parameters = 0)
  object Node : Adapter<Play_android_mobile_relatedQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * As in Entity, the first loop looks only for "__typename" and leaves the reader at the end of
     * the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_relatedQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter runs for every node, whatever its type name, after a rewind to the
      // start of the same buffered object.
      val shallowEntityReflectedFragment = reader.let { it.rewind(); ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.fromJson(it, customScalarAdapters) }
      // __typename!! throws NullPointerException when the node has no "__typename", whereas Entity
      // uses check with a message.
      return Play_android_mobile_relatedQuery.Node(
        __typename = __typename!!,
        shallowEntityReflectedFragment = shallowEntityReflectedFragment
      )
    }

    /**
     * Writes "__typename" first, then lets the fragment adapter add its fields to the same open
     * object, mirroring the two reads in fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_relatedQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.toJson(writer, customScalarAdapters, value.shallowEntityReflectedFragment)
    }
  }

  /**
   * Used when Entity's __typename is "Series"; it has the same layout as OnEpisode but returns
   * RelatedEntities1, so the Series branch keeps its own node model.
   */
  @StabilityInferred(parameters = 0)
  object OnSeries : Adapter<Play_android_mobile_relatedQuery.OnSeries> {
    val RESPONSE_NAMES: List<String> = listOf("relatedEntities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_relatedQuery.OnSeries {
      var relatedEntities: Play_android_mobile_relatedQuery.RelatedEntities1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered for the same reason as in OnEpisode, since RelatedEntities1 never rewinds.
          0 -> relatedEntities = RelatedEntities1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_relatedQuery.OnSeries(relatedEntities)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_relatedQuery.OnSeries) {
      writer.name("relatedEntities")
      RelatedEntities1.obj().nullable().toJson(writer, customScalarAdapters, value.relatedEntities)
    }
  }

  /**
   * Holds the node list for the Series branch, whose elements are parsed by Node1.
   */
  @StabilityInferred(parameters = 0)
  object RelatedEntities1 : Adapter<Play_android_mobile_relatedQuery.RelatedEntities1> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_relatedQuery.RelatedEntities1 {
      var nodes: List<Play_android_mobile_relatedQuery.Node1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null array gives null and null elements are kept; each element is buffered so that
          // Node1 can rewind.
          0 -> nodes = Node1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_relatedQuery.RelatedEntities1(nodes)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_relatedQuery.RelatedEntities1) {
      writer.name("nodes")
      Node1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Parses like Node but builds a Node1; both hand all fields other than "__typename" to the same
   * fragment adapter.
   */
  @StabilityInferred(parameters = 0)
  object Node1 : Adapter<Play_android_mobile_relatedQuery.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_relatedQuery.Node1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind is needed because the "__typename" loop consumed every name; the fragment
      // adapter then reads the object from its first field.
      val shallowEntityReflectedFragment = reader.let { it.rewind(); ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.fromJson(it, customScalarAdapters) }
      return Play_android_mobile_relatedQuery.Node1(
        __typename = __typename!!,
        shallowEntityReflectedFragment = shallowEntityReflectedFragment
      )
    }

    /**
     * Keeps the same output order as Node: type name first, then the fragment fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_relatedQuery.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.toJson(writer, customScalarAdapters, value.shallowEntityReflectedFragment)
    }
  }

  /**
   * Holds the fields read when Entity's __typename is "Movie".
   */
  @StabilityInferred(parameters = 0)
  object OnMovie : Adapter<Play_android_mobile_relatedQuery.OnMovie> {
    val RESPONSE_NAMES: List<String> = listOf("relatedEntities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_relatedQuery.OnMovie {
      var relatedEntities: Play_android_mobile_relatedQuery.RelatedEntities2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing "relatedEntities" key and an explicit JSON null both leave relatedEntities
          // null.
          0 -> relatedEntities = RelatedEntities2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_relatedQuery.OnMovie(relatedEntities)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_relatedQuery.OnMovie) {
      writer.name("relatedEntities")
      RelatedEntities2.obj().nullable().toJson(writer, customScalarAdapters, value.relatedEntities)
    }
  }

  /**
   * Holds the node list for the Movie branch, whose elements are parsed by Node2.
   */
  @StabilityInferred(parameters = 0)
  object RelatedEntities2 : Adapter<Play_android_mobile_relatedQuery.RelatedEntities2> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_relatedQuery.RelatedEntities2 {
      var nodes: List<Play_android_mobile_relatedQuery.Node2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the same list and nullability chain as RelatedEntities, with Node2 as the element
          // adapter.
          0 -> nodes = Node2.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_relatedQuery.RelatedEntities2(nodes)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_relatedQuery.RelatedEntities2) {
      writer.name("nodes")
      Node2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Mirrors Node and Node1 and differs only in the model class it builds.
   */
  @StabilityInferred(parameters = 0)
  object Node2 : Adapter<Play_android_mobile_relatedQuery.Node2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_relatedQuery.Node2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: for {"__typename":"Movie", ...} the loop stores "Movie", the rewind returns to
      // the opening of the object, and the fragment adapter receives the whole object,
      // "__typename" included.
      val shallowEntityReflectedFragment = reader.let { it.rewind(); ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.fromJson(it, customScalarAdapters) }
      return Play_android_mobile_relatedQuery.Node2(
        __typename = __typename!!,
        shallowEntityReflectedFragment = shallowEntityReflectedFragment
      )
    }

    /**
     * "__typename" and the fragment fields share one JSON object, so the caller must already have
     * opened it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_relatedQuery.Node2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.toJson(writer, customScalarAdapters, value.shallowEntityReflectedFragment)
    }
  }

  /**
   * Holds the fields read when Entity's __typename is "Program", the last of the four type checks.
   */
  @StabilityInferred(parameters = 0)
  object OnProgram : Adapter<Play_android_mobile_relatedQuery.OnProgram> {
    val RESPONSE_NAMES: List<String> = listOf("relatedEntities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_relatedQuery.OnProgram {
      var relatedEntities: Play_android_mobile_relatedQuery.RelatedEntities3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Like the other branches, this builds the nested object without buffering because
          // RelatedEntities3 reads in one pass.
          0 -> relatedEntities = RelatedEntities3.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_relatedQuery.OnProgram(relatedEntities)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_relatedQuery.OnProgram) {
      writer.name("relatedEntities")
      RelatedEntities3.obj().nullable().toJson(writer, customScalarAdapters, value.relatedEntities)
    }
  }

  /**
   * Holds the node list for the Program branch, whose elements are parsed by Node3.
   */
  @StabilityInferred(parameters = 0)
  object RelatedEntities3 : Adapter<Play_android_mobile_relatedQuery.RelatedEntities3> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_relatedQuery.RelatedEntities3 {
      var nodes: List<Play_android_mobile_relatedQuery.Node3?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An empty array yields an empty list rather than null; only a JSON null for "nodes"
          // yields null.
          0 -> nodes = Node3.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_relatedQuery.RelatedEntities3(nodes)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_relatedQuery.RelatedEntities3) {
      writer.name("nodes")
      Node3.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * The last Node variant, used by RelatedEntities3; like the others, it requires "__typename" in
   * every non-null element.
   */
  @StabilityInferred(parameters = 0)
  object Node3 : Adapter<Play_android_mobile_relatedQuery.Node3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_relatedQuery.Node3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would start at the end of the object and find
      // none of its fields.
      val shallowEntityReflectedFragment = reader.let { it.rewind(); ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.fromJson(it, customScalarAdapters) }
      return Play_android_mobile_relatedQuery.Node3(
        __typename = __typename!!,
        shallowEntityReflectedFragment = shallowEntityReflectedFragment
      )
    }

    /**
     * The write order matches the read order in fromJson, so a value written here can be read back
     * by this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_relatedQuery.Node3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.toJson(writer, customScalarAdapters, value.shallowEntityReflectedFragment)
    }
  }
}
