/*
 * Converts one GraphQL structure object between JSON and the StructureFragment model, in both
 * directions. StructureFragment.fromJson reads the shared keys first, then checks __typename
 * against nine type names. For each name that matches, it rewinds the same reader and hands it to
 * that type's adapter, which reads id, entityList, title and personalized. Entities and Node read
 * the nested entities.nodes list, and each node is also passed to the shallow entity adapter.
 * toJson works the same way in reverse: it writes the shared keys, then lets the adapter of each
 * non-null inline part add its keys to the same open JSON object.
 */
package dk.tv2.play.fragments.fragment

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

import dk.tv2.play.type.StructureType
import dk.tv2.play.type.adapter.StructureType_ResponseAdapter

/**
 * Groups the adapters for StructureFragment and its nested types. Each one reads and writes only
 * keys inside an object that its caller has already opened.
 */
public object StructureFragmentImpl_ResponseAdapter {
  /**
   * Top-level adapter. Besides the shared keys, it fills at most one type-specific inline part,
   * chosen by __typename.
   */
  public object StructureFragment : Adapter<dk.tv2.play.fragments.fragment.StructureFragment> {
    /**
     * The position of each name is the index that selectName returns, so reordering this list
     * would send values to the wrong branch below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "type", "entities")

    /**
     * The shared keys go into locals first, because __typename has to be known before any inline
     * fragment can be chosen and read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.StructureFragment {
      var __typename: String? = null
      var type: StructureType? = null
      var entities: dk.tv2.play.fragments.fragment.StructureFragment.Entities? = null
      // Declared up front and left null unless __typename is SearchPanelStructure further down.
      var onSearchPanelStructure: dk.tv2.play.fragments.fragment.StructureFragment.OnSearchPanelStructure? = null
      // selectName skips keys that are not in RESPONSE_NAMES, so the else branch is only reached
      // once the object has no listed keys left.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null string adapter, so an explicit JSON null for __typename
          // fails here rather than being stored.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable wrapper turns a JSON null into a null StructureType instead of passing it
          // to the enum adapter.
          1 -> type = StructureType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // obj() reads the nested object through the Entities adapter below, and nullable() lets
          // the key hold JSON null.
          2 -> entities = Entities.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is required at this level. If type or entities are absent, they simply
      // stay null.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each matching inline fragment is read again from the start of the object
      val onChannelNavigationDeckStructure = if (possibleTypes("ChannelNavigationDeckStructure").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already moved past every key. Without the rewind, the inline adapter
        // would start at the end of the object, find no id and fail on id!!.
        reader.rewind()
        OnChannelNavigationDeckStructure.fromJson(reader, customScalarAdapters)
      } else null
      val onCategoryNavigationDeckStructure = if (possibleTypes("CategoryNavigationDeckStructure").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnCategoryNavigationDeckStructure.fromJson(reader, customScalarAdapters)
      } else null
      val onStackPanelStructure = if (possibleTypes("StackPanelStructure").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnStackPanelStructure.fromJson(reader, customScalarAdapters)
      } else null
      val onTileViewStructure = if (possibleTypes("TileViewStructure").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnTileViewStructure.fromJson(reader, customScalarAdapters)
      } else null
      val onFocusDeckStructure = if (possibleTypes("FocusDeckStructure").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnFocusDeckStructure.fromJson(reader, customScalarAdapters)
      } else null
      val onContinueWatchingStructure = if (possibleTypes("ContinueWatchingStructure").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnContinueWatchingStructure.fromJson(reader, customScalarAdapters)
      } else null
      val onContinueWatchingStructureForKids = if (possibleTypes("ContinueWatchingStructureForKids").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnContinueWatchingStructureForKids.fromJson(reader, customScalarAdapters)
      } else null
      val onFavoritePanelStructure = if (possibleTypes("FavoritePanelStructure").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnFavoritePanelStructure.fromJson(reader, customScalarAdapters)
      } else null
      // Works exactly like the eight checks above, except that the result goes into the var
      // declared before the loop instead of a new val.
      if (possibleTypes("SearchPanelStructure").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSearchPanelStructure = OnSearchPanelStructure.fromJson(reader, customScalarAdapters)
      }
      // type and entities are passed through as read. The inline parts that did not match stay
      // null.
      return dk.tv2.play.fragments.fragment.StructureFragment(
        __typename = __typename,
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
     * Writes into an object the caller has already begun. The shared keys come first, then the
     * keys of whichever inline parts are set.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.StructureFragment,
    ) {
      // Written first, so anything reading this JSON back meets __typename before the
      // type-specific keys.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A null type is written as JSON null, not left out.
      writer.name("type")
      StructureType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)

      // A null entities value is written as JSON null, so fromJson reads it back as null.
      writer.name("entities")
      Entities.obj().nullable().toJson(writer, customScalarAdapters,
          value.entities)

      // The inline adapters open no object of their own, so their keys sit flat next to
      // __typename. For example, a FocusDeckStructure gives
      // {"__typename":…,"type":…,"entities":…,"id":…,"entityList":…,"title":…,"personalized":…},
      // which fromJson can read back with its rewind.
      if (value.onChannelNavigationDeckStructure != null) {
        OnChannelNavigationDeckStructure.toJson(writer, customScalarAdapters,
            value.onChannelNavigationDeckStructure)
      }
      if (value.onCategoryNavigationDeckStructure != null) {
        OnCategoryNavigationDeckStructure.toJson(writer, customScalarAdapters,
            value.onCategoryNavigationDeckStructure)
      }
      if (value.onStackPanelStructure != null) {
        OnStackPanelStructure.toJson(writer, customScalarAdapters, value.onStackPanelStructure)
      }
      if (value.onTileViewStructure != null) {
        OnTileViewStructure.toJson(writer, customScalarAdapters, value.onTileViewStructure)
      }
      if (value.onFocusDeckStructure != null) {
        OnFocusDeckStructure.toJson(writer, customScalarAdapters, value.onFocusDeckStructure)
      }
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
      // If more than one part were non-null, their id, entityList, title and personalized keys
      // would each be written again into the same object.
      if (value.onSearchPanelStructure != null) {
        OnSearchPanelStructure.toJson(writer, customScalarAdapters, value.onSearchPanelStructure)
      }
    }
  }

  /**
   * Fills the part for __typename ChannelNavigationDeckStructure. It reads from the start of the
   * parent object, and selectName skips the parent's __typename, type and entities keys.
   */
  public object OnChannelNavigationDeckStructure :
      Adapter<dk.tv2.play.fragments.fragment.StructureFragment.OnChannelNavigationDeckStructure> {
    /**
     * The list index matches the when branch below, for example 3 for personalized.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "entityList", "title", "personalized")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.StructureFragment.OnChannelNavigationDeckStructure {
      var id: String? = null
      var entityList: String? = null
      var title: String? = null
      var personalized: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is the only non-null field in this part.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // entityList, title and personalized accept JSON null and stay null when absent.
          1 -> entityList = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> personalized = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.StructureFragment.OnChannelNavigationDeckStructure(
        id = id!!,
        entityList = entityList,
        title = title,
        personalized = personalized
      )
    }

    /**
     * All four keys are always written, with null fields as JSON null, so the output has the same
     * key set whether or not values are present.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.StructureFragment.OnChannelNavigationDeckStructure,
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
   * Same four-field read and write as the adapter above, selected when __typename is
   * CategoryNavigationDeckStructure.
   */
  public object OnCategoryNavigationDeckStructure :
      Adapter<dk.tv2.play.fragments.fragment.StructureFragment.OnCategoryNavigationDeckStructure> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "entityList", "title", "personalized")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.StructureFragment.OnCategoryNavigationDeckStructure {
      var id: String? = null
      var entityList: String? = null
      var title: String? = null
      var personalized: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An explicit JSON null for id fails inside StringAdapter. A missing id fails at id!!
          // below.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> entityList = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> personalized = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.StructureFragment.OnCategoryNavigationDeckStructure(
        id = id!!,
        entityList = entityList,
        title = title,
        personalized = personalized
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.StructureFragment.OnCategoryNavigationDeckStructure,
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
   * Reads and writes the StackPanelStructure part, with the same keys and nullability as the other
   * inline adapters.
   */
  public object OnStackPanelStructure :
      Adapter<dk.tv2.play.fragments.fragment.StructureFragment.OnStackPanelStructure> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "entityList", "title", "personalized")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.StructureFragment.OnStackPanelStructure {
      var id: String? = null
      var entityList: String? = null
      var title: String? = null
      var personalized: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> entityList = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> personalized = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id must have been read by the loop, while the other three may stay null.
      return dk.tv2.play.fragments.fragment.StructureFragment.OnStackPanelStructure(
        id = id!!,
        entityList = entityList,
        title = title,
        personalized = personalized
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.StructureFragment.OnStackPanelStructure,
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
   * Handles the TileViewStructure part. When __typename names another type, this adapter is never
   * called and the part stays null.
   */
  public object OnTileViewStructure :
      Adapter<dk.tv2.play.fragments.fragment.StructureFragment.OnTileViewStructure> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "entityList", "title", "personalized")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.StructureFragment.OnTileViewStructure {
      var id: String? = null
      var entityList: String? = null
      var title: String? = null
      var personalized: Boolean? = null
      while (true) {
        // Keys appear in any order in the JSON. The index from selectName picks the field
        // regardless of position.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> entityList = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> personalized = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.StructureFragment.OnTileViewStructure(
        id = id!!,
        entityList = entityList,
        title = title,
        personalized = personalized
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.StructureFragment.OnTileViewStructure,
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
   * Adapter for the FocusDeckStructure part, reached only after the parent has rewound the reader.
   */
  public object OnFocusDeckStructure :
      Adapter<dk.tv2.play.fragments.fragment.StructureFragment.OnFocusDeckStructure> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "entityList", "title", "personalized")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.StructureFragment.OnFocusDeckStructure {
      var id: String? = null
      var entityList: String? = null
      var title: String? = null
      var personalized: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> entityList = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> personalized = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id stops the whole parse here, so a partly read object is never returned.
      return dk.tv2.play.fragments.fragment.StructureFragment.OnFocusDeckStructure(
        id = id!!,
        entityList = entityList,
        title = title,
        personalized = personalized
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.StructureFragment.OnFocusDeckStructure,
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
   * Adapter for the ContinueWatchingStructure part. Its keys are written flat into the parent
   * object.
   */
  public object OnContinueWatchingStructure :
      Adapter<dk.tv2.play.fragments.fragment.StructureFragment.OnContinueWatchingStructure> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "entityList", "title", "personalized")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.StructureFragment.OnContinueWatchingStructure {
      var id: String? = null
      var entityList: String? = null
      var title: String? = null
      var personalized: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> entityList = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> personalized = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.StructureFragment.OnContinueWatchingStructure(
        id = id!!,
        entityList = entityList,
        title = title,
        personalized = personalized
      )
    }

    /**
     * The writer must already be inside the parent object, because this method writes names
     * without opening an object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.StructureFragment.OnContinueWatchingStructure,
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
   * Adapter for the ContinueWatchingStructureForKids part. It is selected separately from
   * ContinueWatchingStructure because the two type names differ.
   */
  public object OnContinueWatchingStructureForKids :
      Adapter<dk.tv2.play.fragments.fragment.StructureFragment.OnContinueWatchingStructureForKids> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "entityList", "title", "personalized")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.StructureFragment.OnContinueWatchingStructureForKids {
      var id: String? = null
      var entityList: String? = null
      var title: String? = null
      var personalized: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> entityList = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> personalized = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.StructureFragment.OnContinueWatchingStructureForKids(
        id = id!!,
        entityList = entityList,
        title = title,
        personalized = personalized
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.StructureFragment.OnContinueWatchingStructureForKids,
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
   * Adapter for the FavoritePanelStructure part, with the same four keys as the other inline
   * parts.
   */
  public object OnFavoritePanelStructure :
      Adapter<dk.tv2.play.fragments.fragment.StructureFragment.OnFavoritePanelStructure> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "entityList", "title", "personalized")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.StructureFragment.OnFavoritePanelStructure {
      var id: String? = null
      var entityList: String? = null
      var title: String? = null
      var personalized: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> entityList = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> personalized = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // personalized is a nullable Boolean, so JSON null and an absent key both give null here.
      return dk.tv2.play.fragments.fragment.StructureFragment.OnFavoritePanelStructure(
        id = id!!,
        entityList = entityList,
        title = title,
        personalized = personalized
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.StructureFragment.OnFavoritePanelStructure,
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
   * Adapter for the SearchPanelStructure part. Its result goes into the parent's pre-declared var.
   */
  public object OnSearchPanelStructure :
      Adapter<dk.tv2.play.fragments.fragment.StructureFragment.OnSearchPanelStructure> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "entityList", "title", "personalized")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.StructureFragment.OnSearchPanelStructure {
      var id: String? = null
      var entityList: String? = null
      var title: String? = null
      var personalized: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> entityList = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> personalized = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.StructureFragment.OnSearchPanelStructure(
        id = id!!,
        entityList = entityList,
        title = title,
        personalized = personalized
      )
    }

    /**
     * The output of this method, together with the parent's shared keys, forms a single flat JSON
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.StructureFragment.OnSearchPanelStructure,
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
   * Reads and writes the entities object, which holds only the nodes list.
   */
  public object Entities : Adapter<dk.tv2.play.fragments.fragment.StructureFragment.Entities> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.StructureFragment.Entities {
      var nodes: List<dk.tv2.play.fragments.fragment.StructureFragment.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // From the inside out: each node is read by Node inside a buffered object, each element
          // may be null, the list itself may be null. For example, [{…}, null] gives a two-element
          // list whose second entry is null. The buffering lets Node.fromJson rewind within each
          // element.
          0 -> nodes =
              Node.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the nodes key is absent, nodes stays null rather than becoming an empty list.
      return dk.tv2.play.fragments.fragment.StructureFragment.Entities(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.StructureFragment.Entities,
    ) {
      writer.name("nodes")
      // The same adapter chain as in fromJson, so null elements and a null list are written back
      // as JSON null.
      Node.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads one element of entities.nodes. It takes __typename itself, then passes the whole element
   * to the shallow entity adapter.
   */
  public object Node : Adapter<dk.tv2.play.fragments.fragment.StructureFragment.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.StructureFragment.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is listed here, so the loop skips every other key of the node.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the node so the shallow entity adapter can read the keys the loop
      // just skipped. This relies on the buffered obj(true) wrapping in Entities.
      reader.rewind()
      val shallowEntityReflectedFragment =
          ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.fromJson(reader,
          customScalarAdapters)
      return dk.tv2.play.fragments.fragment.StructureFragment.Node(
        __typename = __typename!!,
        shallowEntityReflectedFragment = shallowEntityReflectedFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.StructureFragment.Node,
    ) {
      // __typename is written before the fragment's keys, which go into the same node object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The shallow entity adapter adds its own keys straight into the node object that the
      // buffered obj wrapper has opened.
      ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.toJson(writer,
          customScalarAdapters, value.shallowEntityReflectedFragment)
    }
  }
}
