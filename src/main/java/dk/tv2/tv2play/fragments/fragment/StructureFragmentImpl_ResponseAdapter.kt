/*
 * Converts GraphQL JSON responses to and from the StructureFragment model classes, with one
 * stateless adapter object for each model type. StructureFragment.fromJson reads the shared fields
 * and then uses __typename to choose at most one of nine inline-fragment adapters. Before that
 * adapter runs, the reader is rewound so it parses the same JSON object again from its start.
 * Entities passes each list element to Node, which also rewinds and hands the whole node to
 * ShallowEntityReflectedFragment's adapter, so these readers must be able to return to the start
 * of the current object. Each toJson writes only names and values, so the caller must already have
 * opened the enclosing object.
 */
package dk.tv2.tv2play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import dk.tv2.tv2play.type.StructureType
import dk.tv2.tv2play.type.adapter.StructureType_ResponseAdapter

/**
 * Holds no state of its own. Each nested adapter keeps its parsing progress only in local
 * variables, so one singleton can serve any number of parses.
 */
public object StructureFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the entities object, which holds only the nodes list and delegates each list
   * element to Node.
   */
  public object Entities : Adapter<dk.tv2.tv2play.fragments.fragment.StructureFragment.Entities> {
    /**
     * Keys this adapter recognises. selectName returns a position in this list, so the when
     * branches below depend on its order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.StructureFragment.Entities {
      // Stays null when the response has no nodes key. A missing key and an explicit JSON null
      // both end up as nodes = null.
      var nodes_0: List<dk.tv2.tv2play.fragments.fragment.StructureFragment.Node?>? = null
      // Loops over the keys of the current object and stops at the first selectName result that is
      // not 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers apply from the inside out. obj(true) buffers each node so Node can rewind
          // over it, each node may be null, and the whole list may be null. Example: [{...}, null]
          // reads as a two-element list whose second entry is null, dropped below.
          0 -> nodes_0 = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> {
            // Any result other than the index of nodes ends the read of this object.
            break
          }
        }
      }
      // filterNotNull drops null entries, so [{A}, null, {B}] yields a two-node list. A null list
      // stays null rather than becoming empty.
      return dk.tv2.tv2play.fragments.fragment.StructureFragment.Entities(
          nodes = nodes_0?.filterNotNull()
      )
    }

    /**
     * Writes the nodes key into an object the caller has already begun; in
     * StructureFragment.toJson, the Entities.obj() wrapper supplies that object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.StructureFragment.Entities,
    ) {
      writer.name("nodes")
      // Uses the same wrapper chain as fromJson, so the written shape reads back through it. A
      // null list is written as JSON null, and any null entries were already removed during
      // fromJson.
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Adapter for one element of the nodes list. It reads only __typename itself and leaves every
   * other field of the node to ShallowEntityReflectedFragment's adapter.
   */
  public object Node : Adapter<dk.tv2.tv2play.fragments.fragment.StructureFragment.Node> {
    /**
     * __typename is the only key this loop captures.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.StructureFragment.Node {
      // Remains null if the node never yields __typename, and then the !! in the constructor call
      // throws a NullPointerException.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null variant, so a JSON null here fails instead of being
          // stored. A repeated key is simply assigned again, and the last value wins.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            break
          }
        }
      }
      // Moves back to the start of this node's object so the fragment adapter sees every key,
      // including the ones this loop already went past. Without it the fragment adapter would
      // begin at the end of the object and find nothing.
      reader.rewind()
      // Parses the same node a second time, this time into the fragment model. That result and the
      // __typename read above together make up the Node.
      val shallowEntityReflectedFragment =
          ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.fromJson(reader,
          customScalarAdapters)

      // Example: a node whose JSON holds __typename T plus other keys yields Node(__typename = T)
      // carrying whatever the fragment adapter built from that same object.
      return dk.tv2.tv2play.fragments.fragment.StructureFragment.Node(
          __typename = __typename!!,
          shallowEntityReflectedFragment = shallowEntityReflectedFragment
      )
    }

    /**
     * Mirrors the two passes of fromJson: it writes __typename, then lets the fragment adapter add
     * its own fields to the same open object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.StructureFragment.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name call comes before this, so the fragment's keys land directly in the node object
      // instead of under a nested key.
      ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.toJson(writer,
          customScalarAdapters, value.shallowEntityReflectedFragment)
    }
  }

  /**
   * Adapter for the CategoryNavigationDeckStructure inline fragment. StructureFragment.fromJson
   * calls it only after rewinding, so its loop starts at the first key of the whole structure
   * object.
   */
  public object OnCategoryNavigationDeckStructure : Adapter<dk.tv2.tv2play.fragments.fragment.StructureFragment.OnCategoryNavigationDeckStructure> {
    /**
     * The same four keys, in the same order, as the other eight inline-fragment adapters; the when
     * branches index into this list.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "entityList", "title", "personalized")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.StructureFragment.OnCategoryNavigationDeckStructure {
      // id is the one required field. If no id key is read, id!! below throws a
      // NullPointerException.
      var id: String? = null
      var entityList_0: String? = null
      var title: String? = null
      var personalized_0: Boolean? = null
      // A key that appears twice is assigned on each occurrence, so its last value is the one
      // kept.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // entityList, title and personalized use the nullable adapters, so a missing key and a
          // JSON null both leave them null.
          1 -> entityList_0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> personalized_0 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the model from whatever the loop collected. Only id is forced non-null here.
      return dk.tv2.tv2play.fragments.fragment.StructureFragment.OnCategoryNavigationDeckStructure(
          id = id!!,
          entityList = entityList_0,
          title = title,
          personalized = personalized_0
      )
    }

    /**
     * Writes all four keys every time, with JSON null for absent optional values, into the
     * structure object that StructureFragment.toJson has open.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.StructureFragment.OnCategoryNavigationDeckStructure,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("entityList")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityList)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("personalized")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.personalized)
    }
  }

  /**
   * Adapter for the ChannelNavigationDeckStructure inline fragment. It has the same keys, required
   * id and nullable remaining fields as the category adapter above.
   */
  public object OnChannelNavigationDeckStructure : Adapter<dk.tv2.tv2play.fragments.fragment.StructureFragment.OnChannelNavigationDeckStructure> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "entityList", "title", "personalized")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.StructureFragment.OnChannelNavigationDeckStructure {
      // Must receive a value from the id key, or id!! in the constructor call throws.
      var id: String? = null
      var entityList_0: String? = null
      var title: String? = null
      var personalized_0: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> entityList_0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> personalized_0 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // entityList, title and personalized pass through unchanged, null included.
      return dk.tv2.tv2play.fragments.fragment.StructureFragment.OnChannelNavigationDeckStructure(
          id = id!!,
          entityList = entityList_0,
          title = title,
          personalized = personalized_0
      )
    }

    /**
     * Writes id, entityList, title and personalized in that order, writing nulls explicitly, into
     * the already open structure object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.StructureFragment.OnChannelNavigationDeckStructure,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("entityList")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityList)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("personalized")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.personalized)
    }
  }

  /**
   * Adapter for the ContinueWatchingStructure inline fragment, reading the same four keys as its
   * siblings from the rewound structure object.
   */
  public object OnContinueWatchingStructure : Adapter<dk.tv2.tv2play.fragments.fragment.StructureFragment.OnContinueWatchingStructure> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "entityList", "title", "personalized")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.StructureFragment.OnContinueWatchingStructure {
      // Only id is required; the other three may stay null.
      var id: String? = null
      var entityList_0: String? = null
      var title: String? = null
      var personalized_0: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> entityList_0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> personalized_0 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.tv2play.fragments.fragment.StructureFragment.OnContinueWatchingStructure(
          id = id!!,
          entityList = entityList_0,
          title = title,
          personalized = personalized_0
      )
    }

    /**
     * Emits the same four keys as the sibling adapters. It opens no object itself, so the output
     * is flattened into the caller's object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.StructureFragment.OnContinueWatchingStructure,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("entityList")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityList)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("personalized")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.personalized)
    }
  }

  /**
   * Adapter for the ContinueWatchingStructureForKids inline fragment. It has its own model type
   * but the same key layout as the others.
   */
  public object OnContinueWatchingStructureForKids : Adapter<dk.tv2.tv2play.fragments.fragment.StructureFragment.OnContinueWatchingStructureForKids> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "entityList", "title", "personalized")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.StructureFragment.OnContinueWatchingStructureForKids {
      // As in the other adapters, a missing id makes the constructor call throw at id!!.
      var id: String? = null
      var entityList_0: String? = null
      var title: String? = null
      var personalized_0: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> entityList_0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> personalized_0 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.tv2play.fragments.fragment.StructureFragment.OnContinueWatchingStructureForKids(
          id = id!!,
          entityList = entityList_0,
          title = title,
          personalized = personalized_0
      )
    }

    /**
     * Writes the four keys in the same order that RESPONSE_NAMES lists them.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.StructureFragment.OnContinueWatchingStructureForKids,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("entityList")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityList)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("personalized")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.personalized)
    }
  }

  /**
   * Adapter for the FavoritePanelStructure inline fragment, with the same four keys and rules as
   * the adapters above.
   */
  public object OnFavoritePanelStructure : Adapter<dk.tv2.tv2play.fragments.fragment.StructureFragment.OnFavoritePanelStructure> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "entityList", "title", "personalized")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.StructureFragment.OnFavoritePanelStructure {
      // id becomes mandatory at construction time; the other three values are optional.
      var id: String? = null
      var entityList_0: String? = null
      var title: String? = null
      var personalized_0: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> entityList_0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> personalized_0 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.tv2play.fragments.fragment.StructureFragment.OnFavoritePanelStructure(
          id = id!!,
          entityList = entityList_0,
          title = title,
          personalized = personalized_0
      )
    }

    /**
     * Writes the four keys with explicit nulls; the caller provides the enclosing object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.StructureFragment.OnFavoritePanelStructure,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("entityList")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityList)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("personalized")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.personalized)
    }
  }

  /**
   * Adapter for the FocusDeckStructure inline fragment, reading the shared four-key layout after
   * StructureFragment rewinds.
   */
  public object OnFocusDeckStructure : Adapter<dk.tv2.tv2play.fragments.fragment.StructureFragment.OnFocusDeckStructure> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "entityList", "title", "personalized")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.StructureFragment.OnFocusDeckStructure {
      // A missing or JSON-null id makes this adapter fail, while the other fields just stay null.
      var id: String? = null
      var entityList_0: String? = null
      var title: String? = null
      var personalized_0: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> entityList_0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> personalized_0 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.tv2play.fragments.fragment.StructureFragment.OnFocusDeckStructure(
          id = id!!,
          entityList = entityList_0,
          title = title,
          personalized = personalized_0
      )
    }

    /**
     * Same output layout as the sibling adapters: id, entityList, title, personalized.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.StructureFragment.OnFocusDeckStructure,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("entityList")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityList)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("personalized")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.personalized)
    }
  }

  /**
   * Adapter for the SearchPanelStructure inline fragment, with the same keys, required id and
   * nullable rest.
   */
  public object OnSearchPanelStructure : Adapter<dk.tv2.tv2play.fragments.fragment.StructureFragment.OnSearchPanelStructure> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "entityList", "title", "personalized")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.StructureFragment.OnSearchPanelStructure {
      // As with every inline-fragment adapter here, id has to be present for construction to
      // succeed.
      var id: String? = null
      var entityList_0: String? = null
      var title: String? = null
      var personalized_0: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> entityList_0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> personalized_0 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.tv2play.fragments.fragment.StructureFragment.OnSearchPanelStructure(
          id = id!!,
          entityList = entityList_0,
          title = title,
          personalized = personalized_0
      )
    }

    /**
     * Writes the four keys into the open structure object with no nested wrapper.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.StructureFragment.OnSearchPanelStructure,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("entityList")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityList)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("personalized")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.personalized)
    }
  }

  /**
   * Adapter for the StackPanelStructure inline fragment, following the same four-key pattern.
   */
  public object OnStackPanelStructure : Adapter<dk.tv2.tv2play.fragments.fragment.StructureFragment.OnStackPanelStructure> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "entityList", "title", "personalized")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.StructureFragment.OnStackPanelStructure {
      // If id is never filled, the id!! in the constructor call throws a NullPointerException.
      var id: String? = null
      var entityList_0: String? = null
      var title: String? = null
      var personalized_0: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> entityList_0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> personalized_0 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.tv2play.fragments.fragment.StructureFragment.OnStackPanelStructure(
          id = id!!,
          entityList = entityList_0,
          title = title,
          personalized = personalized_0
      )
    }

    /**
     * Writes id first, then the three optional values, written as JSON null when absent.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.StructureFragment.OnStackPanelStructure,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("entityList")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityList)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("personalized")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.personalized)
    }
  }

  /**
   * Adapter for the TileViewStructure inline fragment, the last of the nine with the shared
   * four-key layout.
   */
  public object OnTileViewStructure : Adapter<dk.tv2.tv2play.fragments.fragment.StructureFragment.OnTileViewStructure> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "entityList", "title", "personalized")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.StructureFragment.OnTileViewStructure {
      // id is required here too, while entityList, title and personalized may remain null.
      var id: String? = null
      var entityList_0: String? = null
      var title: String? = null
      var personalized_0: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> entityList_0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> personalized_0 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.tv2play.fragments.fragment.StructureFragment.OnTileViewStructure(
          id = id!!,
          entityList = entityList_0,
          title = title,
          personalized = personalized_0
      )
    }

    /**
     * Writes the same four keys as its siblings, directly into the caller's open object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.StructureFragment.OnTileViewStructure,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("entityList")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityList)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("personalized")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.personalized)
    }
  }

  /**
   * Top-level adapter for the fragment. It reads the shared fields, then fills at most one
   * inline-fragment property, chosen by __typename.
   */
  public object StructureFragment : Adapter<dk.tv2.tv2play.fragments.fragment.StructureFragment> {
    /**
     * Index 0 is __typename, 1 is type and 2 is entities, and the when branches below rely on
     * exactly this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "type", "entities")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.StructureFragment {
      // type and entities may legitimately stay null, but __typename must be found or the check
      // below fails.
      var __typename: String? = null
      var type: StructureType? = null
      var entities: dk.tv2.tv2play.fragments.fragment.StructureFragment.Entities? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is wrapped as nullable, so a JSON null or a missing key leaves type
          // null.
          1 -> type = StructureType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Entities.obj() is used without the buffering flag because Entities itself never
          // rewinds. nullable() lets the whole entities value be null.
          2 -> entities = Entities.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException with this message when no __typename was read, before any
      // inline-fragment branch is tried.
      check(__typename != null) { "__typename was not found" }
      var onChannelNavigationDeckStructure: dk.tv2.tv2play.fragments.fragment.StructureFragment.OnChannelNavigationDeckStructure? = null
      // Each of the nine checks names a different type, so a given __typename can run at most one
      // branch. For example, TileViewStructure sets only onTileViewStructure and leaves the other
      // eight null, and an unlisted typename leaves all nine null.
      if (possibleTypes("ChannelNavigationDeckStructure").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)
      ) {
        // Rewinds to the start of the structure object so the inline-fragment adapter reads id,
        // entityList, title and personalized from the top. The loop above has already moved past
        // those keys, and rewinding relies on the reader supporting a return to the object's
        // start.
        reader.rewind()
        onChannelNavigationDeckStructure =
            OnChannelNavigationDeckStructure.fromJson(reader, customScalarAdapters)
      }
      var onCategoryNavigationDeckStructure: dk.tv2.tv2play.fragments.fragment.StructureFragment.OnCategoryNavigationDeckStructure? = null
      if (possibleTypes("CategoryNavigationDeckStructure").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)
      ) {
        // The same rewind-then-reparse step as above. Each branch rewinds on its own, so the order
        // of these blocks does not change the result.
        reader.rewind()
        onCategoryNavigationDeckStructure =
            OnCategoryNavigationDeckStructure.fromJson(reader, customScalarAdapters)
      }
      var onStackPanelStructure: dk.tv2.tv2play.fragments.fragment.StructureFragment.OnStackPanelStructure? = null
      if (possibleTypes("StackPanelStructure").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)
      ) {
        reader.rewind()
        // Runs only when __typename is StackPanelStructure.
        onStackPanelStructure = OnStackPanelStructure.fromJson(reader, customScalarAdapters)
      }
      var onTileViewStructure: dk.tv2.tv2play.fragments.fragment.StructureFragment.OnTileViewStructure? = null
      if (possibleTypes("TileViewStructure").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)
      ) {
        reader.rewind()
        // Runs only when __typename is TileViewStructure.
        onTileViewStructure = OnTileViewStructure.fromJson(reader, customScalarAdapters)
      }
      var onFocusDeckStructure: dk.tv2.tv2play.fragments.fragment.StructureFragment.OnFocusDeckStructure? = null
      if (possibleTypes("FocusDeckStructure").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)
      ) {
        reader.rewind()
        // Runs only when __typename is FocusDeckStructure.
        onFocusDeckStructure = OnFocusDeckStructure.fromJson(reader, customScalarAdapters)
      }
      var onContinueWatchingStructure: dk.tv2.tv2play.fragments.fragment.StructureFragment.OnContinueWatchingStructure? = null
      if (possibleTypes("ContinueWatchingStructure").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)
      ) {
        reader.rewind()
        // Runs only when __typename is ContinueWatchingStructure. This is a different name from
        // the ForKids variant below, so the two never both run.
        onContinueWatchingStructure = OnContinueWatchingStructure.fromJson(reader, customScalarAdapters)
      }
      var onContinueWatchingStructureForKids: dk.tv2.tv2play.fragments.fragment.StructureFragment.OnContinueWatchingStructureForKids? = null
      if (possibleTypes("ContinueWatchingStructureForKids").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)
      ) {
        reader.rewind()
        // Runs only when __typename is ContinueWatchingStructureForKids.
        onContinueWatchingStructureForKids =
            OnContinueWatchingStructureForKids.fromJson(reader, customScalarAdapters)
      }
      var onFavoritePanelStructure: dk.tv2.tv2play.fragments.fragment.StructureFragment.OnFavoritePanelStructure? = null
      if (possibleTypes("FavoritePanelStructure").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)
      ) {
        reader.rewind()
        // Runs only when __typename is FavoritePanelStructure.
        onFavoritePanelStructure =
            OnFavoritePanelStructure.fromJson(reader, customScalarAdapters)
      }
      var onSearchPanelStructure: dk.tv2.tv2play.fragments.fragment.StructureFragment.OnSearchPanelStructure? = null
      if (possibleTypes("SearchPanelStructure").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)
      ) {
        reader.rewind()
        // The last branch, running only when __typename is SearchPanelStructure.
        onSearchPanelStructure = OnSearchPanelStructure.fromJson(reader, customScalarAdapters)
      }
      // __typename!! cannot fail here, because the check above has already thrown when it was
      // null.
      return dk.tv2.tv2play.fragments.fragment.StructureFragment(
          __typename = __typename!!,
          type = type,
          entities = entities,
          onChannelNavigationDeckStructure = onChannelNavigationDeckStructure,
          onCategoryNavigationDeckStructure = onCategoryNavigationDeckStructure,
          onStackPanelStructure = onStackPanelStructure,
          onTileViewStructure = onTileViewStructure,
          onFocusDeckStructure = onFocusDeckStructure,
          onContinueWatchingStructure = onContinueWatchingStructure,
          onContinueWatchingStructureForKids = onContinueWatchingStructureForKids,
          onFavoritePanelStructure = onFavoritePanelStructure,
          onSearchPanelStructure = onSearchPanelStructure
      )
    }

    /**
     * Writes the shared keys first, then the four keys of any inline-fragment property that is
     * set, all into the same object. The output is therefore one flat object, just like the input.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.StructureFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("type")
      // A null type is written as JSON null through the nullable wrapper.
      StructureType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)

      writer.name("entities")
      // The obj() wrapper opens and closes the nested entities object around Entities.toJson,
      // which itself writes only a name and a value.
      Entities.obj().nullable().toJson(writer, customScalarAdapters,
          value.entities)

      // Null properties are skipped entirely rather than written as null. After fromJson only the
      // fragment matching __typename is set, so a round trip writes a single group of id,
      // entityList, title and personalized.
      if (value.onChannelNavigationDeckStructure != null) {
        OnChannelNavigationDeckStructure.toJson(writer, customScalarAdapters,
            value.onChannelNavigationDeckStructure)
      }
      if (value.onCategoryNavigationDeckStructure != null) {
        OnCategoryNavigationDeckStructure.toJson(writer, customScalarAdapters,
            value.onCategoryNavigationDeckStructure)
      }
      // Like each block here, this adds keys to the current object without opening a nested one.
      if (value.onStackPanelStructure != null) {
        OnStackPanelStructure.toJson(writer, customScalarAdapters, value.onStackPanelStructure)
      }
      if (value.onTileViewStructure != null) {
        OnTileViewStructure.toJson(writer, customScalarAdapters, value.onTileViewStructure)
      }
      if (value.onFocusDeckStructure != null) {
        OnFocusDeckStructure.toJson(writer, customScalarAdapters, value.onFocusDeckStructure)
      }
      // If a value had several of these properties set, their identically named keys would each be
      // written into the same object.
      if (value.onContinueWatchingStructure != null) {
        OnContinueWatchingStructure.toJson(writer, customScalarAdapters,
            value.onContinueWatchingStructure)
      }
      if (value.onContinueWatchingStructureForKids != null) {
        OnContinueWatchingStructureForKids.toJson(writer, customScalarAdapters,
            value.onContinueWatchingStructureForKids)
      }
      if (value.onFavoritePanelStructure != null) {
        OnFavoritePanelStructure.toJson(writer, customScalarAdapters,
            value.onFavoritePanelStructure)
      }
      // The final optional group; nothing is written after it, so the caller closes the object.
      if (value.onSearchPanelStructure != null) {
        OnSearchPanelStructure.toJson(writer, customScalarAdapters, value.onSearchPanelStructure)
      }
    }
  }
}
