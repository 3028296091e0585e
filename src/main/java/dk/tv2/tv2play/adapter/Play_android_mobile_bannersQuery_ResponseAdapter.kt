/*
 * Converts the banners query response between JSON and its Kotlin model, one adapter per object in
 * the tree: Data holds PromotionPage, which holds a list of Deck, and a Deck may carry an
 * OnPromotionBannerDeck with Label, Background (which holds Image) and Button. Every fromJson
 * loops over selectName against its RESPONSE_NAMES and stores each value in a local var, then
 * builds the model once the loop ends. Every toJson writes the same keys back in list order.
 * Nested objects go through obj() and nullable(), so a JSON null becomes a null property. Deck is
 * the only adapter that reads its object twice, which is why PromotionPage buffers each deck.
 */
package dk.tv2.tv2play.adapter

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
import dk.tv2.tv2play.Play_android_mobile_bannersQuery

object Play_android_mobile_bannersQuery_ResponseAdapter {
  object Label : Adapter<Play_android_mobile_bannersQuery.Label> {
    /**
     * The position of each name is the index that selectName returns, and that index picks a when
     * branch in fromJson, so reordering this list means renumbering the branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("text", "color")

    /**
     * Keys are matched by name, not position, so JSON key order does not matter. A key that
     * appears twice overwrites the earlier value, and a key that never appears leaves its field
     * null. The loop ends on any index with no branch of its own.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_bannersQuery.Label {
      var text: String? = null
      var color: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_mobile_bannersQuery.Label(
        text = text,
        color = color
      )
    }

    /**
     * Writes only the key/value pairs; callers wrap this adapter with obj(), which supplies the
     * surrounding object. A null text or color is written as an explicit JSON null, not omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_bannersQuery.Label) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
    }
  }

  object Image : Adapter<Play_android_mobile_bannersQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * url stays null both when the key is absent and when its value is JSON null, so the model
     * cannot tell these two cases apart.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_bannersQuery.Image {
      var url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_mobile_bannersQuery.Image(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_bannersQuery.Image) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Button : Adapter<Play_android_mobile_bannersQuery.Button> {
    val RESPONSE_NAMES: List<String> = listOf("url", "text")

    /**
     * Both fields are optional, so a button object with neither key still yields a Button with url
     * and text null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_bannersQuery.Button {
      var url: String? = null
      var text: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_mobile_bannersQuery.Button(
        url = url,
        text = text
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_bannersQuery.Button) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object Background : Adapter<Play_android_mobile_bannersQuery.Background> {
    val RESPONSE_NAMES: List<String> = listOf("image", "color")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_bannersQuery.Background {
      var image: Play_android_mobile_bannersQuery.Image? = null
      var color: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Image.obj() reads the nested object around Image.fromJson, and nullable() turns a JSON
          // null image into a null property instead of calling Image.
          0 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_mobile_bannersQuery.Background(
        image = image,
        color = color
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_bannersQuery.Background) {
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)

      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
    }
  }

  object OnPromotionBannerDeck : Adapter<Play_android_mobile_bannersQuery.OnPromotionBannerDeck> {
    /**
     * Eight names with indexes 0 to 7, one for each when branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("header", "synopsis", "body", "textColor", "label", "background", "videoUrl", "button")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_bannersQuery.OnPromotionBannerDeck {
      var header: String? = null
      var synopsis: String? = null
      var body: String? = null
      var textColor: String? = null
      var label: Play_android_mobile_bannersQuery.Label? = null
      var background: Play_android_mobile_bannersQuery.Background? = null
      var videoUrl: String? = null
      var button: Play_android_mobile_bannersQuery.Button? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> header = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> textColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> label = Label.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> background = Background.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> videoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> button = Button.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The object is built even if none of the eight keys were present, giving an
      // OnPromotionBannerDeck whose fields are all null.
      return Play_android_mobile_bannersQuery.OnPromotionBannerDeck(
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
     * Always emits all eight keys in RESPONSE_NAMES order, writing explicit nulls for missing
     * values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_bannersQuery.OnPromotionBannerDeck) {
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
  }

  object Deck : Adapter<Play_android_mobile_bannersQuery.Deck> {
    /**
     * Only these three keys are matched in the first pass; banner fields such as header are not
     * read here but in the second pass after the rewind below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_bannersQuery.Deck {
      var __typename: String? = null
      var id: String? = null
      var position: Int? = null
      var onPromotionBannerDeck: Play_android_mobile_bannersQuery.OnPromotionBannerDeck? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Copying to a local val lets the null check smart-cast it. A missing __typename throws
      // before any fragment reading is attempted.
      val __typename_ = __typename
      if (__typename_ == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Re-read the same object as the fragment when the concrete type matches
      if (possibleTypes("PromotionBannerDeck").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        // rewind returns to the start of this same deck object. That works because PromotionPage
        // reads decks with Deck.obj(true), a buffered object. For example,
        // {"__typename":"PromotionBannerDeck","id":"a","position":1,"header":"h"} gives id "a" and
        // position 1 in the first pass, then header "h" in the second. Any other typename leaves
        // onPromotionBannerDeck null.
        reader.rewind()
        onPromotionBannerDeck = OnPromotionBannerDeck.fromJson(reader, customScalarAdapters)
      }
      // Throws NullPointerException when the deck had no id key, so id is effectively required
      // just like __typename.
      val id_ = id!!
      return Play_android_mobile_bannersQuery.Deck(
        __typename = __typename_,
        id = id_,
        position = position,
        onPromotionBannerDeck = onPromotionBannerDeck
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_bannersQuery.Deck) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)

      // The fragment's fields are written straight into the deck's own object with no key of their
      // own, so header and the other banner fields sit beside id and position, matching the flat
      // shape that fromJson reads. When the fragment is null, nothing extra is written.
      if (value.onPromotionBannerDeck != null) { OnPromotionBannerDeck.toJson(writer, customScalarAdapters, value.onPromotionBannerDeck) }
    }
  }

  object PromotionPage : Adapter<Play_android_mobile_bannersQuery.PromotionPage> {
    val RESPONSE_NAMES: List<String> = listOf("decks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_bannersQuery.PromotionPage {
      var decks: List<Play_android_mobile_bannersQuery.Deck>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so Deck.fromJson can rewind. list() reads a JSON
          // array, so an empty array gives an empty list. nullable() maps a JSON null to a null
          // decks property.
          0 -> decks = Deck.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_mobile_bannersQuery.PromotionPage(
        decks = decks
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_bannersQuery.PromotionPage) {
      writer.name("decks")
      // Uses the same adapter chain as fromJson so the written array mirrors what was read.
      Deck.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.decks)
    }
  }

  object Data : Adapter<Play_android_mobile_bannersQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("promotionPage")

    /**
     * Entry point for the response's data object. promotionPage is null when the key is missing or
     * its value is JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_bannersQuery.Data {
      var promotionPage: Play_android_mobile_bannersQuery.PromotionPage? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> promotionPage = PromotionPage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_mobile_bannersQuery.Data(
        promotionPage = promotionPage
      )
    }

    /**
     * Writes the single promotionPage key, with null written explicitly when there is no page.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_bannersQuery.Data) {
      writer.name("promotionPage")
      PromotionPage.obj().nullable().toJson(writer, customScalarAdapters, value.promotionPage)
    }
  }
}
