/*
 * Converts the JSON response of a GraphQL query for related content into typed result objects and
 * back, using Apollo adapters. Reading starts at Data, which hands the "entity" object to Entity.
 * Entity takes __typename, then rewinds and reads the same object again with each of the four
 * type-specific adapters whose type condition matches. Each of those reads "relatedEntities",
 * whose "nodes" list is read item by item by a Node adapter; that adapter takes __typename, then
 * rewinds so the shared fragment adapter can read the same object in full. The Episode, Series,
 * Movie and Program branches are parallel and differ only in the numbered result classes they
 * build.
 */
package dk.tv2.play.adapter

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
import dk.tv2.play.Play_android_relatedQuery
import dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragmentImpl_ResponseAdapter

/**
 * Groups one stateless adapter object per result class; the only state they hold is their constant
 * RESPONSE_NAMES lists.
 */
object Play_android_relatedQuery_ResponseAdapter {
  /**
   * Adapter for the top-level result, which holds a single entity that may be null.
   */
  object Data: Adapter<Play_android_relatedQuery.Data> {
    /**
     * Field names this adapter asks the reader for; a name's index here is the value selectName
     * returns for it, so the when branches below depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("entity")

    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_relatedQuery.Data {
      var _entity: Play_android_relatedQuery.Entity? = null
      // Reads fields until selectName yields anything other than 0, then builds the result from
      // whatever was collected; a missing "entity" field leaves the value null rather than
      // failing.
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the entity object through a buffered wrapper, which Entity needs
          // because it calls rewind() on the reader; nullable() lets a JSON null map to a null
          // entity.
          0 -> _entity = Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_relatedQuery.Data(
        entity = _entity
      )
    }

    /**
     * Writes the single "entity" field with the same wrapper chain used for reading, so a null
     * entity is written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_relatedQuery.Data) {
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  /**
   * Adapter for the entity, whose concrete type is known only after __typename is read, so the
   * object is replayed once for each matching type.
   */
  object Entity: Adapter<Play_android_relatedQuery.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    
    /**
     * The result always carries __typename; of the four type fields, only those whose type
     * condition matches __typename are set, and the rest stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_relatedQuery.Entity {
      var __typename: String? = null
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing __typename fails here with an IllegalStateException carrying this message,
      // whereas the Node adapters below fail with a bare NullPointerException.
      checkNotNull(__typename) { "__typename was not found" }
      var onEpisode: Play_android_relatedQuery.OnEpisode? = null
      // possibleTypes builds a condition that holds when __typename is one of the listed names.
      // For a response with __typename "Movie", this Episode check and the Series and Program
      // checks fail, so only onMovie ends up non-null.
      if (possibleTypes("Episode").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Returns the buffered reader to the start of the entity object so OnEpisode sees every
        // field, including those the __typename loop already passed.
        reader.rewind()
        onEpisode = OnEpisode.fromJson(reader, customScalarAdapters)
      }
      var onSeries: Play_android_relatedQuery.OnSeries? = null
      // Same steps as the Episode check: evaluate the condition, rewind, then read the whole
      // object again with the Series adapter.
      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }
      var onMovie: Play_android_relatedQuery.OnMovie? = null
      if (possibleTypes("Movie").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMovie = OnMovie.fromJson(reader, customScalarAdapters)
      }
      var onProgram: Play_android_relatedQuery.OnProgram? = null
      if (possibleTypes("Program").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onProgram = OnProgram.fromJson(reader, customScalarAdapters)
      }
      // __typename is non-null here because of the checkNotNull above.
      return Play_android_relatedQuery.Entity(
        __typename = __typename,
        onEpisode = onEpisode,
        onSeries = onSeries,
        onMovie = onMovie,
        onProgram = onProgram
      )
    }

    /**
     * Writes __typename first, then lets each non-null type-specific adapter write its own fields
     * into the same JSON object, so the output is one flat object rather than nested ones.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_relatedQuery.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onEpisode != null) {
        OnEpisode.toJson(writer, customScalarAdapters, value.onEpisode)
      }
      if (value.onSeries != null) {
        OnSeries.toJson(writer, customScalarAdapters, value.onSeries)
      }
      if (value.onMovie != null) {
        OnMovie.toJson(writer, customScalarAdapters, value.onMovie)
      }
      if (value.onProgram != null) {
        OnProgram.toJson(writer, customScalarAdapters, value.onProgram)
      }
    }
  }

  /**
   * Reads the fields selected only for episodes, which here is just the optional relatedEntities
   * object.
   */
  object OnEpisode: Adapter<Play_android_relatedQuery.OnEpisode> {
    val RESPONSE_NAMES: List<String> = listOf("relatedEntities")

    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_relatedQuery.OnEpisode {
      var _relatedEntities: Play_android_relatedQuery.RelatedEntities? = null
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads without buffering because RelatedEntities never rewinds; nullable()
          // maps a JSON null to null.
          0 -> _relatedEntities = RelatedEntities.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_relatedQuery.OnEpisode(
        relatedEntities = _relatedEntities
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_relatedQuery.OnEpisode) {
      writer.name("relatedEntities")
      RelatedEntities.obj(false).nullable().toJson(writer, customScalarAdapters, value.relatedEntities)
    }
  }

  /**
   * Holds the list of related items for the episode branch.
   */
  object RelatedEntities: Adapter<Play_android_relatedQuery.RelatedEntities> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_relatedQuery.RelatedEntities {
      var _nodes: List<Play_android_relatedQuery.Node?>? = null
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Read from the inside out: each item is a buffered Node object that may be null, list()
          // collects the items in order, and the outer nullable() allows the whole list to be
          // null. For example, "nodes": [ {...}, null ] yields a two-element list whose second
          // element is null.
          0 -> _nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_relatedQuery.RelatedEntities(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_relatedQuery.RelatedEntities) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Adapter for one related item; all its fields beyond __typename come from the shared fragment
   * adapter.
   */
  object Node: Adapter<Play_android_relatedQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_relatedQuery.Node {
      var __typename: String? = null
      // Only __typename is pulled out here; the loop stops once selectName returns anything but 0.
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds to the start of the item so the fragment adapter reads the whole object,
      // __typename included; this works only because the item was opened through the buffered
      // obj(true) in RelatedEntities.
      reader.rewind()
      // The parsed fragment is stored beside __typename rather than merged into it.
      val shallowEntityReflectedFragment = ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename throws a NullPointerException at the !! below, after the fragment has
      // already been read.
      return Play_android_relatedQuery.Node(
        __typename = __typename!!,
        shallowEntityReflectedFragment = shallowEntityReflectedFragment
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter add its fields to the same JSON object, in
     * the same order that fromJson reads them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_relatedQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.toJson(writer, customScalarAdapters, value.shallowEntityReflectedFragment)
    }
  }

  /**
   * Series counterpart of OnEpisode that builds RelatedEntities1 instead of RelatedEntities, so
   * any change to one branch must be repeated in the others.
   */
  object OnSeries: Adapter<Play_android_relatedQuery.OnSeries> {
    val RESPONSE_NAMES: List<String> = listOf("relatedEntities")

    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_relatedQuery.OnSeries {
      var _relatedEntities: Play_android_relatedQuery.RelatedEntities1? = null
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered as in the episode branch, since RelatedEntities1 reads its single field
          // without rewinding.
          0 -> _relatedEntities = RelatedEntities1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_relatedQuery.OnSeries(
        relatedEntities = _relatedEntities
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_relatedQuery.OnSeries) {
      writer.name("relatedEntities")
      RelatedEntities1.obj(false).nullable().toJson(writer, customScalarAdapters, value.relatedEntities)
    }
  }

  /**
   * List holder for the series branch; its shape matches RelatedEntities, but its items are Node1.
   */
  object RelatedEntities1: Adapter<Play_android_relatedQuery.RelatedEntities1> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_relatedQuery.RelatedEntities1 {
      var _nodes: List<Play_android_relatedQuery.Node1?>? = null
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // An empty JSON array gives an empty list, while a JSON null gives a null list; in
          // neither case is Node1 called.
          0 -> _nodes = Node1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_relatedQuery.RelatedEntities1(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_relatedQuery.RelatedEntities1) {
      writer.name("nodes")
      Node1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Item adapter for the series branch, following the same steps as Node: read __typename, rewind,
   * then read the fragment.
   */
  object Node1: Adapter<Play_android_relatedQuery.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_relatedQuery.Node1 {
      var __typename: String? = null
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without this, the fragment adapter would start after __typename and would miss the fields
      // already passed.
      reader.rewind()
      val shallowEntityReflectedFragment = ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.fromJson(reader, customScalarAdapters)
      return Play_android_relatedQuery.Node1(
        __typename = __typename!!,
        shallowEntityReflectedFragment = shallowEntityReflectedFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_relatedQuery.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.toJson(writer, customScalarAdapters, value.shallowEntityReflectedFragment)
    }
  }

  /**
   * Movie counterpart, reached from Entity only when __typename matches "Movie"; builds
   * RelatedEntities2.
   */
  object OnMovie: Adapter<Play_android_relatedQuery.OnMovie> {
    val RESPONSE_NAMES: List<String> = listOf("relatedEntities")

    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_relatedQuery.OnMovie {
      var _relatedEntities: Play_android_relatedQuery.RelatedEntities2? = null
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered, because RelatedEntities2 does not rewind.
          0 -> _relatedEntities = RelatedEntities2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_relatedQuery.OnMovie(
        relatedEntities = _relatedEntities
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_relatedQuery.OnMovie) {
      writer.name("relatedEntities")
      RelatedEntities2.obj(false).nullable().toJson(writer, customScalarAdapters, value.relatedEntities)
    }
  }

  /**
   * List holder for the movie branch, with Node2 items.
   */
  object RelatedEntities2: Adapter<Play_android_relatedQuery.RelatedEntities2> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_relatedQuery.RelatedEntities2 {
      var _nodes: List<Play_android_relatedQuery.Node2?>? = null
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Each Node2 is opened buffered, because Node2 rewinds.
          0 -> _nodes = Node2.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_relatedQuery.RelatedEntities2(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_relatedQuery.RelatedEntities2) {
      writer.name("nodes")
      Node2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Movie-branch item adapter, following the same read order as Node.
   */
  object Node2: Adapter<Play_android_relatedQuery.Node2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_relatedQuery.Node2 {
      var __typename: String? = null
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Replays the item from its start for the fragment adapter.
      reader.rewind()
      val shallowEntityReflectedFragment = ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.fromJson(reader, customScalarAdapters)
      return Play_android_relatedQuery.Node2(
        __typename = __typename!!,
        shallowEntityReflectedFragment = shallowEntityReflectedFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_relatedQuery.Node2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.toJson(writer, customScalarAdapters, value.shallowEntityReflectedFragment)
    }
  }

  /**
   * Program counterpart, set on Entity only when __typename matches "Program".
   */
  object OnProgram: Adapter<Play_android_relatedQuery.OnProgram> {
    val RESPONSE_NAMES: List<String> = listOf("relatedEntities")

    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_relatedQuery.OnProgram {
      var _relatedEntities: Play_android_relatedQuery.RelatedEntities3? = null
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _relatedEntities = RelatedEntities3.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_relatedQuery.OnProgram(
        relatedEntities = _relatedEntities
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_relatedQuery.OnProgram) {
      writer.name("relatedEntities")
      RelatedEntities3.obj(false).nullable().toJson(writer, customScalarAdapters, value.relatedEntities)
    }
  }

  /**
   * List holder for the program branch, with Node3 items.
   */
  object RelatedEntities3: Adapter<Play_android_relatedQuery.RelatedEntities3> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_relatedQuery.RelatedEntities3 {
      var _nodes: List<Play_android_relatedQuery.Node3?>? = null
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _nodes = Node3.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_relatedQuery.RelatedEntities3(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_relatedQuery.RelatedEntities3) {
      writer.name("nodes")
      Node3.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Program-branch item adapter; its rewind relies on the buffered obj(true) wrapper from
   * RelatedEntities3.
   */
  object Node3: Adapter<Play_android_relatedQuery.Node3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_relatedQuery.Node3 {
      var __typename: String? = null
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val shallowEntityReflectedFragment = ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.fromJson(reader, customScalarAdapters)
      return Play_android_relatedQuery.Node3(
        __typename = __typename!!,
        shallowEntityReflectedFragment = shallowEntityReflectedFragment
      )
    }

    /**
     * Writing does not compare the fragment against __typename; both are written as stored.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_relatedQuery.Node3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.toJson(writer, customScalarAdapters, value.shallowEntityReflectedFragment)
    }
  }
}
