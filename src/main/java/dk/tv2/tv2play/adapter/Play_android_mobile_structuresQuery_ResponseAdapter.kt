/*
 * Converts between the JSON response of the mobile structures GraphQL query and its Kotlin model
 * classes, with one adapter object for each model class. Reading starts at Data and goes down
 * through page, structures and nodes. Each Node first reads its __typename. For each type
 * condition that name meets, it rewinds and reads the same object again with a type-specific
 * adapter, and it rewinds once more for the shared StructureFragment. Because of these rewinds,
 * each adapter here that calls rewind is wrapped by its parent with obj(true), which buffers the
 * object so it can be read more than once. Writing mirrors reading: each toJson emits names and
 * values into an object its caller has already opened, and inline-fragment adapters write into
 * that same object.
 */
package dk.tv2.tv2play.adapter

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
import dk.tv2.tv2play.Play_android_mobile_structuresQuery
import dk.tv2.tv2play.fragments.fragment.ArtFragmentImpl_ResponseAdapter
import dk.tv2.tv2play.fragments.fragment.StructureFragmentImpl_ResponseAdapter

/**
 * Adapters refer to each other by name, so the chain of calls decides which adapter reads which
 * part of the response, not the order in which they are declared. None of them keeps mutable
 * state; customScalarAdapters is passed down unchanged, and its adapterContext supplies the
 * operation variables used when type conditions are evaluated.
 */
public object Play_android_mobile_structuresQuery_ResponseAdapter {
  /**
   * Reads one element of structures.nodes, whose concrete GraphQL type is known only from its
   * __typename. Example: for __typename "StackPanelStructure" only onStackPanelStructure is
   * filled, the other three inline-fragment fields stay null, and structureFragment is filled as
   * always. The object is read three times in total: the typename pass, the StackPanel pass and
   * the fragment pass.
   */
  public object Node : Adapter<Play_android_mobile_structuresQuery.Node> {
    /**
     * Only __typename is selected in the first pass, and every other key is left to the adapters
     * that read the object again after a rewind. Position 0 in this list is branch 0 in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.Node {
      var __typename: String? = null
      while (true) {
        // selectName returns the position of the matched key in RESPONSE_NAMES. Any other result
        // ends the loop, and this is the loop's only exit.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails here with an IllegalStateException before any rewind, because
      // none of the type conditions below can be evaluated without it.
      check(__typename != null) { "__typename was not found" }

      // Every inline fragment whose type condition matches re-reads the object from its start.
      var onFocusDeckStructure: Play_android_mobile_structuresQuery.OnFocusDeckStructure? = null
      // The condition is true only when __typename equals the single listed type name. The four
      // names checked here all differ, so at most one of the four branches runs for a given
      // object.
      if (possibleTypes("FocusDeckStructure").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding is possible only because Structures reads each Node through obj(true), which
        // buffers the object. Without it, the read below would carry on from where the first pass
        // stopped instead of starting at the object's first key.
        reader.rewind()
        onFocusDeckStructure = OnFocusDeckStructure.fromJson(reader, customScalarAdapters)
      }

      var onStackPanelStructure: Play_android_mobile_structuresQuery.OnStackPanelStructure? = null
      // Same pattern for StackPanelStructure, which fills only the link of OnStackPanelStructure.
      if (possibleTypes("StackPanelStructure").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onStackPanelStructure = OnStackPanelStructure.fromJson(reader, customScalarAdapters)
      }

      var onCategoryNavigationDeckStructure: Play_android_mobile_structuresQuery.OnCategoryNavigationDeckStructure? = null
      // Same pattern for CategoryNavigationDeckStructure, whose adapter reads a title and a teaser
      // list.
      if (possibleTypes("CategoryNavigationDeckStructure").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onCategoryNavigationDeckStructure = OnCategoryNavigationDeckStructure.fromJson(reader, customScalarAdapters)
      }

      var onChannelNavigationDeckStructure: Play_android_mobile_structuresQuery.OnChannelNavigationDeckStructure? = null
      // Same pattern for ChannelNavigationDeckStructure, whose adapter reads only a teaser list.
      if (possibleTypes("ChannelNavigationDeckStructure").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onChannelNavigationDeckStructure = OnChannelNavigationDeckStructure.fromJson(reader, customScalarAdapters)
      }

      // This rewind has no condition: StructureFragment is read for every type. That includes a
      // typename matching none of the four conditions, and in that case all four inline-fragment
      // fields are null.
      reader.rewind()
      val structureFragment = StructureFragmentImpl_ResponseAdapter.StructureFragment.fromJson(reader, customScalarAdapters)
      return Play_android_mobile_structuresQuery.Node(
        __typename = __typename,
        onFocusDeckStructure = onFocusDeckStructure,
        onStackPanelStructure = onStackPanelStructure,
        onCategoryNavigationDeckStructure = onCategoryNavigationDeckStructure,
        onChannelNavigationDeckStructure = onChannelNavigationDeckStructure,
        structureFragment = structureFragment
      )
    }

    /**
     * The caller's obj() wrapper begins and ends the surrounding object. As a result, __typename,
     * the matched inline fragment's fields and the fragment's fields all go into one flat JSON
     * object, not into nested ones.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null inline-fragment field writes nothing, not even an explicit null. After a round
      // trip, only the fragment that matched during reading adds keys.
      if (value.onFocusDeckStructure != null) {
        OnFocusDeckStructure.toJson(writer, customScalarAdapters, value.onFocusDeckStructure)
      }
      if (value.onStackPanelStructure != null) {
        OnStackPanelStructure.toJson(writer, customScalarAdapters, value.onStackPanelStructure)
      }
      if (value.onCategoryNavigationDeckStructure != null) {
        OnCategoryNavigationDeckStructure.toJson(writer, customScalarAdapters, value.onCategoryNavigationDeckStructure)
      }
      if (value.onChannelNavigationDeckStructure != null) {
        OnChannelNavigationDeckStructure.toJson(writer, customScalarAdapters, value.onChannelNavigationDeckStructure)
      }
      // structureFragment is written on every call, after any inline fragment, matching the read
      // in fromJson that also has no condition.
      StructureFragmentImpl_ResponseAdapter.StructureFragment.toJson(writer, customScalarAdapters, value.structureFragment)
    }
  }

  /**
   * Reads the top-level structures of the page. Unlike BackgroundImages and the teaser lists, the
   * list itself is required, while each of its elements may be null.
   */
  public object Structures : Adapter<Play_android_mobile_structuresQuery.Structures> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.Structures {
      var nodes: List<Play_android_mobile_structuresQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read inside out: obj(true) buffers each element before Node.fromJson runs, nullable()
          // lets an element be JSON null, and list() reads the array one element at a time. Node's
          // rewinds depend on this buffering.
          0 -> nodes = Node.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // nodes!! throws a NullPointerException when the key never appeared. A structures object
      // without nodes therefore fails the whole read instead of producing an empty list.
      return Play_android_mobile_structuresQuery.Structures(
        nodes = nodes!!
      )
    }

    /**
     * The same adapter chain as in fromJson writes the list, so null elements come out as JSON
     * nulls inside the array.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.Structures) {
      writer.name("nodes")
      Node.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Same shape as Structures, but for the nested structures of a focus deck. Its elements go
   * through Node2, so nested entries carry StructureFragment but none of the four inline-fragment
   * fields that top-level Node entries have.
   */
  public object Structures1 : Adapter<Play_android_mobile_structuresQuery.Structures1> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.Structures1 {
      var nodes: List<Play_android_mobile_structuresQuery.Node2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node2 also rewinds, so it is buffered with obj(true) just like Node.
          0 -> nodes = Node2.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rule as Structures: if nodes is missing, the read fails with a NullPointerException.
      return Play_android_mobile_structuresQuery.Structures1(
        nodes = nodes!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.Structures1) {
      writer.name("nodes")
      Node2.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads one teaser of a category navigation deck. Only the "PageTeaser" type adds fields, so any
   * other __typename produces a Teaser holding just its typename, with onPageTeaser null.
   */
  public object Teaser : Adapter<Play_android_mobile_structuresQuery.Teaser> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.Teaser {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException when __typename is absent.
      // OnCategoryNavigationDeckStructure reads Teaser through obj(true), and that buffering is
      // what makes the rewind below work.
      check(__typename != null) { "__typename was not found" }

      var onPageTeaser: Play_android_mobile_structuresQuery.OnPageTeaser? = null
      if (possibleTypes("PageTeaser").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onPageTeaser = OnPageTeaser.fromJson(reader, customScalarAdapters)
      }
      return Play_android_mobile_structuresQuery.Teaser(
        __typename = __typename,
        onPageTeaser = onPageTeaser
      )
    }

    /**
     * Writes __typename first. The PageTeaser fields go into the same object only when
     * onPageTeaser was set, so a teaser that is not a page is written as a single key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.Teaser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onPageTeaser != null) {
        OnPageTeaser.toJson(writer, customScalarAdapters, value.onPageTeaser)
      }
    }
  }

  /**
   * Fields selected on PageTeaser for category decks. Every field is optional, so a missing key
   * and a JSON null both leave the property null.
   */
  public object OnPageTeaser : Adapter<Play_android_mobile_structuresQuery.OnPageTeaser> {
    /**
     * Positions here must stay in step with the when branches. "page" is at position 2 here but at
     * position 5 in OnPageTeaser1, so the two lists cannot be edited as if they were one.
     */
    public val RESPONSE_NAMES: List<String> = listOf("title", "accessibilityTitle", "page", "teaserImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.OnPageTeaser {
      var title: String? = null
      var accessibilityTitle: String? = null
      var page: Play_android_mobile_structuresQuery.Page3? = null
      var teaserImage: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> accessibilityTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Page3.obj() needs no buffering, because Page3 reads its single key in one pass and
          // never rewinds.
          2 -> page = Page3.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> teaserImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_structuresQuery.OnPageTeaser(
        title = title,
        accessibilityTitle = accessibilityTitle,
        page = page,
        teaserImage = teaserImage
      )
    }

    /**
     * All four keys are written on every call, with explicit JSON nulls for values that are
     * absent. Node.toJson differs: it leaves out null inline fragments entirely.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.OnPageTeaser) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("accessibilityTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessibilityTitle)
      writer.name("page")
      Page3.obj().nullable().toJson(writer, customScalarAdapters, value.page)
      writer.name("teaserImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teaserImage)
    }
  }

  /**
   * Twin of Teaser for channel navigation decks. It uses the same "PageTeaser" condition but fills
   * OnPageTeaser1, which has two more fields than OnPageTeaser.
   */
  public object Teaser1 : Adapter<Play_android_mobile_structuresQuery.Teaser1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.Teaser1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in Teaser, a missing __typename fails here, before the reader is rewound.
      check(__typename != null) { "__typename was not found" }

      var onPageTeaser: Play_android_mobile_structuresQuery.OnPageTeaser1? = null
      // ChannelNavigationDeckStructure reads Teaser1 through obj(true), so this rewind works on a
      // buffered object.
      if (possibleTypes("PageTeaser").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onPageTeaser = OnPageTeaser1.fromJson(reader, customScalarAdapters)
      }
      return Play_android_mobile_structuresQuery.Teaser1(
        __typename = __typename,
        onPageTeaser = onPageTeaser
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.Teaser1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onPageTeaser != null) {
        OnPageTeaser1.toJson(writer, customScalarAdapters, value.onPageTeaser)
      }
    }
  }

  /**
   * The PageTeaser selection used by channel decks: the four fields shared with OnPageTeaser plus
   * backgroundPoster and hiddenTitle, all optional.
   */
  public object OnPageTeaser1 : Adapter<Play_android_mobile_structuresQuery.OnPageTeaser1> {
    /**
     * Six keys, mapped in order to branches 0 to 5 below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("title", "accessibilityTitle", "teaserImage", "backgroundPoster", "hiddenTitle", "page")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.OnPageTeaser1 {
      var title: String? = null
      var accessibilityTitle: String? = null
      var teaserImage: String? = null
      var backgroundPoster: String? = null
      var hiddenTitle: Boolean? = null
      var page: Play_android_mobile_structuresQuery.Page4? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> accessibilityTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> teaserImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> backgroundPoster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // hiddenTitle is a nullable Boolean, so callers see three states: true, false, or null
          // when the key is missing or null.
          4 -> hiddenTitle = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> page = Page4.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_structuresQuery.OnPageTeaser1(
        title = title,
        accessibilityTitle = accessibilityTitle,
        teaserImage = teaserImage,
        backgroundPoster = backgroundPoster,
        hiddenTitle = hiddenTitle,
        page = page
      )
    }

    /**
     * Writes all six keys in the order of RESPONSE_NAMES, with explicit nulls for values that were
     * not set.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.OnPageTeaser1) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("accessibilityTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessibilityTitle)
      writer.name("teaserImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teaserImage)
      writer.name("backgroundPoster")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundPoster)
      writer.name("hiddenTitle")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hiddenTitle)
      writer.name("page")
      Page4.obj().nullable().toJson(writer, customScalarAdapters, value.page)
    }
  }

  /**
   * The query's page object. structures is optional, so a page without that key produces a Page
   * with null structures and no error. If a structures object is present, though, it must contain
   * nodes.
   */
  public object Page : Adapter<Play_android_mobile_structuresQuery.Page> {
    public val RESPONSE_NAMES: List<String> = listOf("structures")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.Page {
      var structures: Play_android_mobile_structuresQuery.Structures? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No buffering is needed here, because Page never rewinds. The objects that rewind are
          // deeper down, at the Node level.
          0 -> structures = Structures.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_structuresQuery.Page(
        structures = structures
      )
    }

    /**
     * Writes a JSON null for structures when it is absent, instead of leaving the key out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.Page) {
      writer.name("structures")
      Structures.obj().nullable().toJson(writer, customScalarAdapters, value.structures)
    }
  }

  /**
   * Path holder for the page of a focus deck's Link. Page2, Page3 and Page4 read the same single
   * key but are separate classes, each tied to its own place in the query.
   */
  public object Page1 : Adapter<Play_android_mobile_structuresQuery.Page1> {
    public val RESPONSE_NAMES: List<String> = listOf("path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.Page1 {
      var path: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_structuresQuery.Page1(
        path = path
      )
    }

    /**
     * Writes only path, as an explicit null when it is missing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.Page1) {
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Path holder for the page of a stack panel's Link1. A missing key and a JSON null both produce
   * a null path.
   */
  public object Page2 : Adapter<Play_android_mobile_structuresQuery.Page2> {
    public val RESPONSE_NAMES: List<String> = listOf("path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.Page2 {
      var path: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_structuresQuery.Page2(
        path = path
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.Page2) {
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Path holder for the page of an OnPageTeaser inside a category deck.
   */
  public object Page3 : Adapter<Play_android_mobile_structuresQuery.Page3> {
    public val RESPONSE_NAMES: List<String> = listOf("path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.Page3 {
      var path: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_structuresQuery.Page3(
        path = path
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.Page3) {
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Path holder for the page of an OnPageTeaser1 inside a channel deck.
   */
  public object Page4 : Adapter<Play_android_mobile_structuresQuery.Page4> {
    public val RESPONSE_NAMES: List<String> = listOf("path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.Page4 {
      var path: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_structuresQuery.Page4(
        path = path
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.Page4) {
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Link of a focus deck. title and page are both optional, and page is read through Page1.
   */
  public object Link : Adapter<Play_android_mobile_structuresQuery.Link> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "page")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.Link {
      var title: String? = null
      var page: Play_android_mobile_structuresQuery.Page1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> page = Page1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_structuresQuery.Link(
        title = title,
        page = page
      )
    }

    /**
     * Writes both keys every time. A missing page becomes an explicit null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.Link) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("page")
      Page1.obj().nullable().toJson(writer, customScalarAdapters, value.page)
    }
  }

  /**
   * Link of a stack panel. It reads the same keys as Link but produces Link1 and Page2 values.
   */
  public object Link1 : Adapter<Play_android_mobile_structuresQuery.Link1> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "page")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.Link1 {
      var title: String? = null
      var page: Play_android_mobile_structuresQuery.Page2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> page = Page2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_structuresQuery.Link1(
        title = title,
        page = page
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.Link1) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("page")
      Page2.obj().nullable().toJson(writer, customScalarAdapters, value.page)
    }
  }

  /**
   * Root of the response model and the entry point for reading. Every other adapter in this object
   * is reached from here, through Page.
   */
  public object Data : Adapter<Play_android_mobile_structuresQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("page")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.Data {
      var page: Play_android_mobile_structuresQuery.Page? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null page produces Data with a null page, and nothing below it is read.
          0 -> page = Page.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_structuresQuery.Data(
        page = page
      )
    }

    /**
     * Like every toJson here, this one opens and closes no object of its own. Its caller's obj()
     * wrapper does that.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.Data) {
      writer.name("page")
      Page.obj().nullable().toJson(writer, customScalarAdapters, value.page)
    }
  }

  /**
   * Fields of a focus deck. Of its eight keys, only backgroundImages is required.
   */
  public object OnFocusDeckStructure : Adapter<Play_android_mobile_structuresQuery.OnFocusDeckStructure> {
    /**
     * Eight keys, mapped in order to branches 0 to 7 below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("overlayImageUrl", "backgroundColor",
    "textColor", "title", "description", "backgroundImages", "structures", "link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.OnFocusDeckStructure {
      var overlayImageUrl: String? = null
      var backgroundColor: String? = null
      var textColor: String? = null
      var title: String? = null
      var description: String? = null
      var backgroundImages: Play_android_mobile_structuresQuery.BackgroundImages? = null
      var structures: Play_android_mobile_structuresQuery.Structures1? = null
      var link: Play_android_mobile_structuresQuery.Link? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> overlayImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> backgroundColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> textColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // BackgroundImages.obj() has no nullable() wrapper, so JSON null is not accepted as a
          // value for this key.
          5 -> backgroundImages = BackgroundImages.obj().fromJson(reader, customScalarAdapters)
          // Nested structures go through Structures1, whose Node2 elements are buffered for their
          // own rewinds.
          6 -> structures = Structures1.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> link = Link.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // backgroundImages!! throws a NullPointerException when the key never appeared. Every focus
      // deck must therefore carry backgroundImages, although the nodes list inside it may itself
      // be null.
      return Play_android_mobile_structuresQuery.OnFocusDeckStructure(
        overlayImageUrl = overlayImageUrl,
        backgroundColor = backgroundColor,
        textColor = textColor,
        title = title,
        description = description,
        backgroundImages = backgroundImages!!,
        structures = structures,
        link = link
      )
    }

    /**
     * Writes all eight keys. backgroundImages is written without a null wrapper, matching the
     * model's rule that it is required.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.OnFocusDeckStructure) {
      writer.name("overlayImageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.overlayImageUrl)
      writer.name("backgroundColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
      writer.name("textColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.textColor)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("backgroundImages")
      BackgroundImages.obj().toJson(writer, customScalarAdapters, value.backgroundImages)
      writer.name("structures")
      Structures1.obj().nullable().toJson(writer, customScalarAdapters, value.structures)
      writer.name("link")
      Link.obj().nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * A stack panel selects only link, read through Link1.
   */
  public object OnStackPanelStructure : Adapter<Play_android_mobile_structuresQuery.OnStackPanelStructure> {
    public val RESPONSE_NAMES: List<String> = listOf("link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.OnStackPanelStructure {
      var link: Play_android_mobile_structuresQuery.Link1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> link = Link1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_structuresQuery.OnStackPanelStructure(
        link = link
      )
    }

    /**
     * Writes link as an explicit null when it is absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.OnStackPanelStructure) {
      writer.name("link")
      Link1.obj().nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * A category navigation deck: an optional title plus an optional list of Teaser entries.
   */
  public object OnCategoryNavigationDeckStructure : Adapter<Play_android_mobile_structuresQuery.OnCategoryNavigationDeckStructure> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "teasers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.OnCategoryNavigationDeckStructure {
      var title: String? = null
      var teasers: List<Play_android_mobile_structuresQuery.Teaser?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Read inside out: each element is buffered for Teaser's rewind and may be null, the
          // array is read as a list, and the whole list may be null. teasers can therefore be
          // null, empty, or hold null entries.
          1 -> teasers = Teaser.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_structuresQuery.OnCategoryNavigationDeckStructure(
        title = title,
        teasers = teasers
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.OnCategoryNavigationDeckStructure) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("teasers")
      Teaser.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.teasers)
    }
  }

  /**
   * A channel navigation deck selects only teasers. They are read through Teaser1, with the same
   * null rules as for category decks.
   */
  public object OnChannelNavigationDeckStructure : Adapter<Play_android_mobile_structuresQuery.OnChannelNavigationDeckStructure> {
    public val RESPONSE_NAMES: List<String> = listOf("teasers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.OnChannelNavigationDeckStructure {
      var teasers: List<Play_android_mobile_structuresQuery.Teaser1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) here is what makes the rewind inside Teaser1.fromJson work.
          0 -> teasers = Teaser1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_structuresQuery.OnChannelNavigationDeckStructure(
        teasers = teasers
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.OnChannelNavigationDeckStructure) {
      writer.name("teasers")
      Teaser1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.teasers)
    }
  }

  /**
   * Background images of a focus deck. The parent requires this object, but the nodes list inside
   * it may be null and its entries may be null.
   */
  public object BackgroundImages : Adapter<Play_android_mobile_structuresQuery.BackgroundImages> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.BackgroundImages {
      var nodes: List<Play_android_mobile_structuresQuery.Node1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node1 rewinds to read its art fragment, so each entry is buffered with obj(true).
          0 -> nodes = Node1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_structuresQuery.BackgroundImages(
        nodes = nodes
      )
    }

    /**
     * Uses the same chain as fromJson, so a null list and null entries are written as JSON nulls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.BackgroundImages) {
      writer.name("nodes")
      Node1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads one background-image entry: __typename plus the shared ArtFragment, with no type
   * conditions.
   */
  public object Node1 : Adapter<Play_android_mobile_structuresQuery.Node1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.Node1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike Node and Teaser, there is no check before this rewind. The art fragment is read
      // first, and only the !! below rejects a missing __typename, with a NullPointerException
      // instead of an IllegalStateException.
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)
      return Play_android_mobile_structuresQuery.Node1(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    /**
     * Writes __typename and then the fragment's fields into the same object, mirroring the two
     * passes in fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Same two-pass pattern as Node1, for the nested structure entries of a focus deck. The second
   * pass reads StructureFragment.
   */
  public object Node2 : Adapter<Play_android_mobile_structuresQuery.Node2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery.Node2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Structures1 always reads Node2 through obj(true), so this rewind works on a buffered
      // object.
      reader.rewind()
      val structureFragment = StructureFragmentImpl_ResponseAdapter.StructureFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename is caught only here, after StructureFragment has already been read,
      // and throws a NullPointerException.
      return Play_android_mobile_structuresQuery.Node2(
        __typename = __typename!!,
        structureFragment = structureFragment
      )
    }

    /**
     * Writes __typename followed by StructureFragment's fields into one object. Unlike
     * Node.toJson, there are no inline fragments to consider.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_structuresQuery.Node2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StructureFragmentImpl_ResponseAdapter.StructureFragment.toJson(writer, customScalarAdapters, value.structureFragment)
    }
  }
}
