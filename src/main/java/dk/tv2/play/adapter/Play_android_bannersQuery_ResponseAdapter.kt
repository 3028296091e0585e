/*
 * Converts the JSON response of Play_android_bannersQuery into its Kotlin model classes and back,
 * with one Adapter object for each selection level. Reading starts at Data, goes through
 * PromotionPage into a list of Deck objects, and from a matching Deck into OnPromotionBannerDeck,
 * which hands its nested objects to Label, Background (and its Image) and Button. Every fromJson
 * loops on reader.selectName against that adapter's own RESPONSE_NAMES, so the order of each list
 * and the indexes in its when branches must stay in step. Writing follows the same path and emits
 * the names in a fixed order.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import dk.tv2.play.Play_android_bannersQuery

// Response adapters used by Play_android_bannersQuery.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object Play_android_bannersQuery_ResponseAdapter {
  /**
   * Reads and writes the fields of the promotion-banner fragment. Every field is nullable, so a
   * field missing from the JSON stays null and does not fail.
   */
  object OnPromotionBannerDeck : Adapter<Play_android_bannersQuery.OnPromotionBannerDeck> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_bannersQuery.OnPromotionBannerDeck {
      var header: String? = null
      var synopsis: String? = null
      var body: String? = null
      var textColor: String? = null
      var label: Play_android_bannersQuery.Label? = null
      var background: Play_android_bannersQuery.Background? = null
      var videoUrl: String? = null
      var button: Play_android_bannersQuery.Button? = null
      // selectName returns the position of the next field name within RESPONSE_NAMES, and any
      // result other than 0 to 7 ends the loop. Index 4 means "label" only as long as that name
      // stays fifth in the list.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> header = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> textColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() handles the braces of the nested JSON object, and nullable() turns a JSON null
          // into a null Label without calling Label.fromJson.
          4 -> label = Label.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> background = Background.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> videoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> button = Button.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_bannersQuery.OnPromotionBannerDeck(
        header = header,
        synopsis = synopsis,
        body = body,
        textColor = textColor,
        label = label,
        background = background,
        videoUrl = videoUrl,
        button = button
      )
    }

    /**
     * Writes all eight names even when their values are null, so a null header comes out as
     * "header": null and is not left out. No object braces are written here, because Deck.toJson
     * calls this method inside the deck's own object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_bannersQuery.OnPromotionBannerDeck) {
      writer.name("header")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.header)
      writer.name("synopsis")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.synopsis)
      writer.name("body")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
      writer.name("textColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.textColor)
      writer.name("label")
      Label.obj().nullable().toJson(writer, customScalarAdapters, value.label)
      writer.name("background")
      Background.obj().nullable().toJson(writer, customScalarAdapters, value.background)
      writer.name("videoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("button")
      Button.obj().nullable().toJson(writer, customScalarAdapters, value.button)
    }

    /**
     * A name's position in this list is the index matched in fromJson. Adding a field means
     * appending its name here and adding a when branch with the matching index.
     */
    val RESPONSE_NAMES: List<String> = listOf("header", "synopsis", "body", "textColor", "label", "background", "videoUrl", "button")
  }

  /**
   * Holds an optional nested Image object and a color string, and both stay null when absent.
   */
  object Background : Adapter<Play_android_bannersQuery.Background> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_bannersQuery.Background {
      var image: Play_android_bannersQuery.Image? = null
      var color: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_bannersQuery.Background(
        image = image,
        color = color
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_bannersQuery.Background) {
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
    }

    val RESPONSE_NAMES: List<String> = listOf("image", "color")
  }

  /**
   * Reads the label's text and color, and either may be absent or null.
   */
  object Label : Adapter<Play_android_bannersQuery.Label> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_bannersQuery.Label {
      var text: String? = null
      var color: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_bannersQuery.Label(
        text = text,
        color = color
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_bannersQuery.Label) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
    }

    val RESPONSE_NAMES: List<String> = listOf("text", "color")
  }

  /**
   * Reads the button's url and text, and either may be absent or null.
   */
  object Button : Adapter<Play_android_bannersQuery.Button> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_bannersQuery.Button {
      var url: String? = null
      var text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_bannersQuery.Button(
        url = url,
        text = text
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_bannersQuery.Button) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }

    val RESPONSE_NAMES: List<String> = listOf("url", "text")
  }

  /**
   * Has a single url field, so a JSON object without "url" yields Image(url = null).
   */
  object Image : Adapter<Play_android_bannersQuery.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_bannersQuery.Image {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_bannersQuery.Image(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_bannersQuery.Image) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("url")
  }

  /**
   * Reads __typename, id and position directly. Any banner fields sit in the same JSON object and
   * are read in a second pass over that object.
   */
  object Deck : Adapter<Play_android_bannersQuery.Deck> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_bannersQuery.Deck {
      var __typename: String? = null
      var id: String? = null
      var position: Int? = null
      var onPromotionBannerDeck: Play_android_bannersQuery.OnPromotionBannerDeck? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null variant, so a JSON null here fails inside the adapter
          // and does not produce a null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename decides whether the fragment applies, so a Deck cannot be built without it. The
      // exception is thrown only after the whole object has been scanned.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The inline fragment is read from the start of the object again when the type matches.
      if (possibleTypes("PromotionBannerDeck").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // For __typename "PromotionBannerDeck" the check passes and the object is read again from
        // its start. For any other type name, onPromotionBannerDeck stays null. On the second
        // read, __typename, id and position are not in OnPromotionBannerDeck's RESPONSE_NAMES, so
        // only the banner fields are taken.
        reader.rewind()
        onPromotionBannerDeck = OnPromotionBannerDeck.fromJson(reader, customScalarAdapters)
      }
      // id!! throws a NullPointerException when the JSON object had no "id" field at all, while
      // position may stay null.
      return Play_android_bannersQuery.Deck(
        __typename = __typename,
        id = id!!,
        position = position,
        onPromotionBannerDeck = onPromotionBannerDeck
      )
    }

    /**
     * The Deck fields are written first, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_bannersQuery.Deck) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
      // When the fragment is set, its eight fields are written into this same JSON object after
      // position, flat beside __typename, id and position. That is the shape fromJson reads back
      // with its rewind.
      if (value.onPromotionBannerDeck != null) {
        OnPromotionBannerDeck.toJson(writer, customScalarAdapters, value.onPromotionBannerDeck)
      }
    }

    /**
     * Holds only the Deck's own fields, so the banner fields in the same object do not match these
     * names on the first pass.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "position")
  }

  /**
   * Holds the page's list of decks, which may be absent or null.
   */
  object PromotionPage : Adapter<Play_android_bannersQuery.PromotionPage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_bannersQuery.PromotionPage {
      var decks: List<Play_android_bannersQuery.Deck>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads each deck in buffered form so that Deck.fromJson can rewind to the
          // start of that deck. list() reads a JSON array of decks, and nullable() allows "decks":
          // null.
          0 -> decks = Deck.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_bannersQuery.PromotionPage(
        decks = decks
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_bannersQuery.PromotionPage) {
      writer.name("decks")
      // Uses the same adapter chain as fromJson, so a null list is written as "decks": null.
      Deck.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.decks)
    }

    val RESPONSE_NAMES: List<String> = listOf("decks")
  }

  /**
   * Top-level adapter for the query's data object. Its only field, promotionPage, may be null when
   * the response carries no page.
   */
  object Data : Adapter<Play_android_bannersQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_bannersQuery.Data {
      var promotionPage: Play_android_bannersQuery.PromotionPage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> promotionPage = PromotionPage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_bannersQuery.Data(
        promotionPage = promotionPage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_bannersQuery.Data) {
      writer.name("promotionPage")
      PromotionPage.obj().nullable().toJson(writer, customScalarAdapters, value.promotionPage)
    }

    /**
     * With a single name, any key other than "promotionPage" ends the read loop in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("promotionPage")
  }
}
