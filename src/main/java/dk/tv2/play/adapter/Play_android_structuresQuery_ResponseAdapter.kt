/*
 * Converts the JSON response of Play_android_structuresQuery to and from its Kotlin model classes,
 * with one Adapter object per model type. Data is the entry point: its page leads through Page and
 * Structures to a list of Node entries, and each Node can expand by its __typename into a focus
 * deck, stack panel, category deck or channel deck. Those in turn lead down to teasers, images,
 * nested structures, links and page paths. None of these fromJson methods opens or closes a JSON
 * object itself; the obj(...) wrapper at each use site does that, and obj(true) buffers the object
 * so the adapters that call reader.rewind() can read it more than once. Each toJson writes its
 * field names in the same order as its RESPONSE_NAMES.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import dk.tv2.play.Play_android_structuresQuery
import dk.tv2.play.fragments.fragment.ArtFragmentImpl_ResponseAdapter
import dk.tv2.play.fragments.fragment.StructureFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * The nested objects keep only their RESPONSE_NAMES lists as state, and all parsing state lives in
 * locals, so one adapter instance can serve any number of reads and writes.
 */
object Play_android_structuresQuery_ResponseAdapter {

  /**
   * Builds the image list of a focus deck; each entry is a Node1 that carries art fragment data.
   */
  object BackgroundImages : Adapter<Play_android_structuresQuery.BackgroundImages> {
    /**
     * selectName returns a name's index in this list, and the when branches match on that index. A
     * new field must therefore be appended here and given a branch with the same number, in every
     * adapter below.
     */
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.BackgroundImages {
      var _nodes: List<Play_android_structuresQuery.Node1?>? = null
      // The loop runs until selectName returns an index that has no branch, which is when no
      // listed name is left. A listed key that never appears leaves its variable null, so a
      // missing key and an explicit JSON null give the same result.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads a nullable list of nullable entries: JSON null for the whole field
          // gives null, and a null element gives a null entry. Each non-null element is buffered
          // by obj(true) because Node1 rewinds the reader.
          0 -> _nodes = Node1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the same name were selected twice, the later assignment would replace the earlier
      // value, so the last occurrence wins.
      return Play_android_structuresQuery.BackgroundImages(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.BackgroundImages) {
      writer.name("nodes")
      // Uses the same adapter chain as fromJson, so a null list is written back as JSON null and
      // null entries stay null.
      Node1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Root adapter of the response. Its fromJson gives the reader straight to selectName, so whoever
   * calls it must already have entered the enclosing response object.
   */
  object Data : Adapter<Play_android_structuresQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("page")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.Data {
      var _page: Play_android_structuresQuery.Page? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the page object in one pass without buffering, which is enough
          // because Page and the adapters under it in this branch never rewind.
          0 -> _page = Page.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_structuresQuery.Data(
        page = _page
      )
    }

    /**
     * Writes only the page field; any outer object around it is left to the caller, as on the
     * reading side.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.Data) {
      writer.name("page")
      Page.obj(false).nullable().toJson(writer, customScalarAdapters, value.page)
    }
  }

  /**
   * Holds a focus deck's optional link, a title plus a page whose only field is a path read by
   * Page1.
   */
  object Link : Adapter<Play_android_structuresQuery.Link> {
    val RESPONSE_NAMES: List<String> = listOf("title", "page")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.Link {
      var _title: String? = null
      var _page: Play_android_structuresQuery.Page1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // An absent or null page leaves _page null rather than failing, because of the
          // nullable() step.
          1 -> _page = Page1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_structuresQuery.Link(
        title = _title,
        page = _page
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.Link) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("page")
      Page1.obj(false).nullable().toJson(writer, customScalarAdapters, value.page)
    }
  }

  /**
   * Same shape as Link but builds Link1 with a Page2. This is the link of a stack panel, not of a
   * focus deck.
   */
  object Link1 : Adapter<Play_android_structuresQuery.Link1> {
    val RESPONSE_NAMES: List<String> = listOf("title", "page")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.Link1 {
      var _title: String? = null
      var _page: Play_android_structuresQuery.Page2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // As in Link, the page is optional and read without buffering.
          1 -> _page = Page2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_structuresQuery.Link1(
        title = _title,
        page = _page
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.Link1) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("page")
      Page2.obj(false).nullable().toJson(writer, customScalarAdapters, value.page)
    }
  }

  /**
   * Polymorphic structure entry. Which inline part gets filled depends on the __typename the
   * server sends, and the StructureFragment part is always read.
   */
  object Node : Adapter<Play_android_structuresQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass reads only __typename; keys not in RESPONSE_NAMES are passed over by
     * selectName. Later passes rewind and re-read the same buffered object with other adapters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.Node {
      var _onFocusDeckStructure: Play_android_structuresQuery.OnFocusDeckStructure? = null
      var _onStackPanelStructure: Play_android_structuresQuery.OnStackPanelStructure? = null
      var _onCategoryNavigationDeckStructure: Play_android_structuresQuery.OnCategoryNavigationDeckStructure? = null
      var _onChannelNavigationDeckStructure: Play_android_structuresQuery.OnChannelNavigationDeckStructure? = null
      // __typename starts null so the check below can tell whether the key was present.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails here with an IllegalStateException carrying this message. Node1
      // and Node2 use !! instead, which gives a NullPointerException.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each test compares __typename against a single name, so at most one of the four branches
      // runs. For "StackPanelStructure" only _onStackPanelStructure is filled; a type that matches
      // none leaves all four null.
      if (possibleTypes("FocusDeckStructure").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        
          // rewind moves the reader back to the start of this object so the inline adapter can
          // find its own keys. This works only because Structures wraps Node in obj(true); an
          // unbuffered reader could not go back.
          reader.rewind()
          _onFocusDeckStructure = OnFocusDeckStructure.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("StackPanelStructure").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        
          reader.rewind()
          _onStackPanelStructure = OnStackPanelStructure.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("CategoryNavigationDeckStructure").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        
          reader.rewind()
          _onCategoryNavigationDeckStructure = OnCategoryNavigationDeckStructure.fromJson(reader, customScalarAdapters)
      }
      // Channel decks are the last case tested. Adding a fifth type needs a new variable, a new
      // branch here and a new write in toJson.
      if (possibleTypes("ChannelNavigationDeckStructure").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        
          reader.rewind()
          _onChannelNavigationDeckStructure = OnChannelNavigationDeckStructure.fromJson(reader, customScalarAdapters)
      }
      // This rewind runs whatever branch matched, because the earlier passes have already consumed
      // the object.
      reader.rewind()
      // Reading the fragment last means every node, of any type or none, gets a structureFragment.
      val structureFragment = StructureFragmentImpl_ResponseAdapter.StructureFragment.fromJson(reader, customScalarAdapters)

      return Play_android_structuresQuery.Node(
        __typename = __typename,
        structureFragment = structureFragment,
        onFocusDeckStructure = _onFocusDeckStructure,
        onStackPanelStructure = _onStackPanelStructure,
        onCategoryNavigationDeckStructure = _onCategoryNavigationDeckStructure,
        onChannelNavigationDeckStructure = _onChannelNavigationDeckStructure
      )
    }

    /**
     * Writes __typename, then the fields of whichever inline part is non-null, then the fragment's
     * fields. All of them go into the one object that the caller's obj wrapper has opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null inline part writes nothing, so an entry whose type matched no branch is written as
      // __typename plus the fragment fields.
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
      // The fragment is written without a null check, matching fromJson, which always builds it.
      StructureFragmentImpl_ResponseAdapter.StructureFragment.toJson(writer, customScalarAdapters, value.structureFragment)
    }
  }

  /**
   * Image entry with no type conditions. After reading __typename it rewinds and hands the whole
   * object to the ArtFragment adapter.
   */
  object Node1 : Adapter<Play_android_structuresQuery.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.Node1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Needs the buffering that BackgroundImages applies with Node1.obj(true); without it the
      // rewind could not return to the start of the object.
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      // __typename!! throws a NullPointerException when the key is absent, since the model's field
      // is non-null.
      return Play_android_structuresQuery.Node1(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    /**
     * Writes __typename first and the fragment's fields after it, into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer,
          customScalarAdapters, value.__typename)

      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Nested structure entry of a focus deck. It gets StructureFragment data only, with none of the
   * per-type inline parts that Node reads.
   */
  object Node2 : Adapter<Play_android_structuresQuery.Node2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.Node2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds so the fragment adapter reads the object from its start; Structures1 supplies the
      // buffering through obj(true).
      reader.rewind()
      val structureFragment = StructureFragmentImpl_ResponseAdapter.StructureFragment.fromJson(reader, customScalarAdapters)

      // As in Node1, a missing __typename ends in a NullPointerException from !!.
      return Play_android_structuresQuery.Node2(
        __typename = __typename!!,
        structureFragment = structureFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.Node2) {
      writer.name("__typename")
      StringAdapter.toJson(writer,
          customScalarAdapters, value.__typename)

      StructureFragmentImpl_ResponseAdapter.StructureFragment.toJson(writer, customScalarAdapters, value.structureFragment)
    }
  }

  /**
   * Category deck part of a Node, read only when __typename is "CategoryNavigationDeckStructure".
   * It carries an optional title and optional teasers.
   */
  object OnCategoryNavigationDeckStructure : Adapter<Play_android_structuresQuery.OnCategoryNavigationDeckStructure> {
    val RESPONSE_NAMES: List<String> = listOf("title", "teasers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.OnCategoryNavigationDeckStructure {
      var _title: String? = null
      var _teasers: List<Play_android_structuresQuery.Teaser?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Teasers are buffered one by one through obj(true) because Teaser rewinds to read its
          // PageTeaser fields.
          1 -> _teasers = Teaser.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_structuresQuery.OnCategoryNavigationDeckStructure(
        title = _title,
        teasers = _teasers
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.OnCategoryNavigationDeckStructure) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("teasers")
      Teaser.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.teasers)
    }
  }

  /**
   * Channel deck part of a Node. Its teasers are read by Teaser1, which builds OnPageTeaser1 with
   * more fields than the category deck's teasers.
   */
  object OnChannelNavigationDeckStructure : Adapter<Play_android_structuresQuery.OnChannelNavigationDeckStructure> {
    val RESPONSE_NAMES: List<String> = listOf("teasers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.OnChannelNavigationDeckStructure {
      var _teasers: List<Play_android_structuresQuery.Teaser1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null list or null elements are kept as null, as in the category deck.
          0 -> _teasers = Teaser1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_structuresQuery.OnChannelNavigationDeckStructure(
        teasers = _teasers
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.OnChannelNavigationDeckStructure) {
      writer.name("teasers")
      Teaser1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.teasers)
    }
  }

  /**
   * Focus deck part of a Node, read only when __typename is "FocusDeckStructure". backgroundImages
   * is its only required field.
   */
  object OnFocusDeckStructure : Adapter<Play_android_structuresQuery.OnFocusDeckStructure> {
    /**
     * Eight names, which are indexes 0 to 7 in the when block below.
     */
    val RESPONSE_NAMES: List<String> = listOf("overlayImageUrl", "backgroundColor",
            "textColor", "title", "description", "backgroundImages", "structures", "link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.OnFocusDeckStructure {
      var _overlayImageUrl: String? = null
      var _backgroundColor: String? = null
      var _textColor: String? = null
      var _title: String? = null
      var _description: String? = null
      var _backgroundImages: Play_android_structuresQuery.BackgroundImages? = null
      var _structures: Play_android_structuresQuery.Structures1? = null
      var _link: Play_android_structuresQuery.Link? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _overlayImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _backgroundColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _textColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // This field has no nullable() step, so only a JSON object is expected here, unlike
          // every other field of this adapter.
          5 -> _backgroundImages = BackgroundImages.obj(false).fromJson(reader, customScalarAdapters)
          // Nested structures use Structures1 and Node2, so nesting does not go through the
          // polymorphic Node adapter.
          6 -> _structures = Structures1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          7 -> _link = Link.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // checkNotNull throws an IllegalStateException when the backgroundImages key never appeared,
      // because the model field cannot hold null.
      checkNotNull(_backgroundImages)
      return Play_android_structuresQuery.OnFocusDeckStructure(
        overlayImageUrl = _overlayImageUrl,
        backgroundColor = _backgroundColor,
        textColor = _textColor,
        title = _title,
        description = _description,
        backgroundImages = _backgroundImages,
        structures = _structures,
        link = _link
      )
    }

    /**
     * Writes all eight fields, nulls included, in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.OnFocusDeckStructure) {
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
      // Written without a nullable wrapper, which matches the non-null model field.
      BackgroundImages.obj(false).toJson(writer, customScalarAdapters, value.backgroundImages)
      writer.name("structures")
      Structures1.obj(false).nullable().toJson(writer, customScalarAdapters, value.structures)
      writer.name("link")
      Link.obj(false).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * PageTeaser fields of a category deck teaser. All four fields are optional, and page is read by
   * Page3.
   */
  object OnPageTeaser : Adapter<Play_android_structuresQuery.OnPageTeaser> {
    val RESPONSE_NAMES: List<String> = listOf("title", "accessibilityTitle", "page",
            "teaserImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.OnPageTeaser {
      var _title: String? = null
      var _accessibilityTitle: String? = null
      var _page: Play_android_structuresQuery.Page3? = null
      var _teaserImage: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _accessibilityTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Only page is a nested object; the other three fields are plain nullable strings.
          2 -> _page = Page3.obj(false).nullable().fromJson(reader, customScalarAdapters)
          3 -> _teaserImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_structuresQuery.OnPageTeaser(
        title = _title,
        accessibilityTitle = _accessibilityTitle,
        page = _page,
        teaserImage = _teaserImage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.OnPageTeaser) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("accessibilityTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessibilityTitle)
      writer.name("page")
      Page3.obj(false).nullable().toJson(writer, customScalarAdapters, value.page)
      writer.name("teaserImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teaserImage)
    }
  }

  /**
   * PageTeaser fields of a channel deck teaser. Compared with OnPageTeaser it adds
   * backgroundPoster and hiddenTitle and puts page last.
   */
  object OnPageTeaser1 : Adapter<Play_android_structuresQuery.OnPageTeaser1> {
    val RESPONSE_NAMES: List<String> = listOf("title", "accessibilityTitle",
            "teaserImage", "backgroundPoster", "hiddenTitle", "page")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.OnPageTeaser1 {
      var _title: String? = null
      var _accessibilityTitle: String? = null
      var _teaserImage: String? = null
      var _backgroundPoster: String? = null
      var _hiddenTitle: Boolean? = null
      var _page: Play_android_structuresQuery.Page4? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _accessibilityTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _teaserImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _backgroundPoster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // hiddenTitle is a nullable Boolean, so an absent or null value stays null and is not
          // turned into false.
          4 -> _hiddenTitle = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // page is read by Page4 and is optional, like every field here.
          5 -> _page = Page4.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_structuresQuery.OnPageTeaser1(
        title = _title,
        accessibilityTitle = _accessibilityTitle,
        teaserImage = _teaserImage,
        backgroundPoster = _backgroundPoster,
        hiddenTitle = _hiddenTitle,
        page = _page
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.OnPageTeaser1) {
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
      Page4.obj(false).nullable().toJson(writer, customScalarAdapters, value.page)
    }
  }

  /**
   * Stack panel part of a Node, read only when __typename is "StackPanelStructure". Its single
   * optional link is read by Link1.
   */
  object OnStackPanelStructure : Adapter<Play_android_structuresQuery.OnStackPanelStructure> {
    val RESPONSE_NAMES: List<String> = listOf("link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.OnStackPanelStructure {
      var _link: Play_android_structuresQuery.Link1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing link leaves _link null.
          0 -> _link = Link1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_structuresQuery.OnStackPanelStructure(
        link = _link
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.OnStackPanelStructure) {
      writer.name("link")
      Link1.obj(false).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Top page object under Data. Its structures are optional, so a page without them is still
   * built.
   */
  object Page : Adapter<Play_android_structuresQuery.Page> {
    val RESPONSE_NAMES: List<String> = listOf("structures")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.Page {
      var _structures: Play_android_structuresQuery.Structures? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Structures and the Node entries under it are the only part of this branch that needs
          // buffering, and that is applied at the element level in Structures.
          0 -> _structures = Structures.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_structuresQuery.Page(
        structures = _structures
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.Page) {
      writer.name("structures")
      Structures.obj(false).nullable().toJson(writer, customScalarAdapters, value.structures)
    }
  }

  /**
   * Page1 to Page4 each read one optional path. They stay separate because each builds its own
   * model class: Page1 for Link, Page2 for Link1, Page3 for OnPageTeaser and Page4 for
   * OnPageTeaser1.
   */
  object Page1 : Adapter<Play_android_structuresQuery.Page1> {
    val RESPONSE_NAMES: List<String> = listOf("path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.Page1 {
      var _path: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_structuresQuery.Page1(
        path = _path
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.Page1) {
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  object Page2 : Adapter<Play_android_structuresQuery.Page2> {
    val RESPONSE_NAMES: List<String> = listOf("path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.Page2 {
      var _path: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_structuresQuery.Page2(
        path = _path
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.Page2) {
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Page path reached through OnPageTeaser.
   */
  object Page3 : Adapter<Play_android_structuresQuery.Page3> {
    val RESPONSE_NAMES: List<String> = listOf("path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.Page3 {
      var _path: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_structuresQuery.Page3(
        path = _path
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.Page3) {
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Page path reached through OnPageTeaser1.
   */
  object Page4 : Adapter<Play_android_structuresQuery.Page4> {
    val RESPONSE_NAMES: List<String> = listOf("path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.Page4 {
      var _path: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_structuresQuery.Page4(
        path = _path
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.Page4) {
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Top-level structure list. Unlike the image list, the list itself is required, while its
   * entries may still be null.
   */
  object Structures : Adapter<Play_android_structuresQuery.Structures> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.Structures {
      var _nodes: List<Play_android_structuresQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no outer nullable() step, so a JSON null for the whole list is not mapped to
          // null. For example, {"nodes":[null,{...}]} gives a two-entry list whose first entry is
          // null.
          0 -> _nodes = Node.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // nodes!! throws a NullPointerException when the "nodes" key was absent.
      return Play_android_structuresQuery.Structures(
        nodes = _nodes!!
      )
    }

    /**
     * Writes the list with the same chain, so null entries come out as JSON null inside the array.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.Structures) {
      writer.name("nodes")
      Node.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Same rules as Structures, but the entries are Node2, for the structures nested inside a focus
   * deck.
   */
  object Structures1 : Adapter<Play_android_structuresQuery.Structures1> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.Structures1 {
      var _nodes: List<Play_android_structuresQuery.Node2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each entry because Node2 rewinds the reader.
          0 -> _nodes = Node2.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "nodes" key fails here in the same way as in Structures.
      return Play_android_structuresQuery.Structures1(
        nodes = _nodes!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.Structures1) {
      writer.name("nodes")
      Node2.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Category deck teaser with one type condition. Only a "PageTeaser" gets its fields read.
   */
  object Teaser : Adapter<Play_android_structuresQuery.Teaser> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.Teaser {
      var _onPageTeaser: Play_android_structuresQuery.OnPageTeaser? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }
      // For __typename "PageTeaser" the reader rewinds and OnPageTeaser is filled. Any other type
      // leaves onPageTeaser null, so the teaser keeps only its __typename.
      if (possibleTypes("PageTeaser").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        
          reader.rewind()
          _onPageTeaser = OnPageTeaser.fromJson(reader, customScalarAdapters)
      }
      // __typename is non-null here because the check above has already passed.
      return Play_android_structuresQuery.Teaser(
        __typename = __typename,
        onPageTeaser = _onPageTeaser
      )
    }

    /**
     * A teaser whose onPageTeaser is null is written as an object holding just __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.Teaser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The PageTeaser fields go into the same object as __typename, not into a nested one.
      if (value.onPageTeaser != null) {
        OnPageTeaser.toJson(writer, customScalarAdapters, value.onPageTeaser)
      }
    }
  }

  /**
   * Channel deck teaser. It follows the same rules as Teaser but builds OnPageTeaser1.
   */
  object Teaser1 : Adapter<Play_android_structuresQuery.Teaser1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery.Teaser1 {
      var _onPageTeaser: Play_android_structuresQuery.OnPageTeaser1? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }
      // As in Teaser, only "PageTeaser" matches, and the rewind depends on the obj(true) buffering
      // that OnChannelNavigationDeckStructure applies.
      if (possibleTypes("PageTeaser").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        
          reader.rewind()
          _onPageTeaser = OnPageTeaser1.fromJson(reader, customScalarAdapters)
      }
      return Play_android_structuresQuery.Teaser1(
        __typename = __typename,
        onPageTeaser = _onPageTeaser
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_structuresQuery.Teaser1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onPageTeaser != null) {
        OnPageTeaser1.toJson(writer, customScalarAdapters, value.onPageTeaser)
      }
    }
  }
}
