/*
 * Turns the JSON response of Play_android_mobile_infoBoxQuery into its model objects and back,
 * with one Apollo Adapter per selection level: Data holds PromotionPage, which holds Infobox,
 * whose CommercialInfoboxModal fragment holds Image (with Dimensions), Link and Button. Each
 * fromJson reads named fields in a loop until selectName returns a value with no branch, then
 * builds the model from what it collected. Each toJson writes every field by name, nulls included.
 * Nested objects go through obj(), which opens and closes the JSON object, and nullable(), which
 * maps JSON null to Kotlin null. Infobox is the one adapter that reads its object twice, first for
 * the type name and again for the fragment.
 */
package dk.tv2.tv2play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import dk.tv2.tv2play.Play_android_mobile_infoBoxQuery

object Play_android_mobile_infoBoxQuery_ResponseAdapter {
  object Data : Adapter<Play_android_mobile_infoBoxQuery.Data> {
    /**
     * The positions in this list are the numbers selectName returns and the when branches below
     * match on, so adding or reordering a name means changing both together; the same holds for
     * every RESPONSE_NAMES in this file.
     */
    val RESPONSE_NAMES: List<String> = listOf("promotionPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_infoBoxQuery.Data {
      var promotionPage: Play_android_mobile_infoBoxQuery.PromotionPage? = null
      while (true) {
        // Any result without its own branch ends the loop. A field absent from the JSON leaves its
        // variable null, and a repeated field keeps the last value read.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> promotionPage = PromotionPage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_infoBoxQuery.Data(promotionPage)
    }

    /**
     * Always writes the promotionPage name, so a null page comes out as an explicit JSON null
     * rather than a missing key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_infoBoxQuery.Data) {
      writer.name("promotionPage")
      PromotionPage.obj().nullable().toJson(writer, customScalarAdapters, value.promotionPage)
    }
  }

  object PromotionPage : Adapter<Play_android_mobile_infoBoxQuery.PromotionPage> {
    val RESPONSE_NAMES: List<String> = listOf("infobox")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_infoBoxQuery.PromotionPage {
      var infobox: Play_android_mobile_infoBoxQuery.Infobox? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole infobox object before Infobox.fromJson runs, which is what
          // lets that adapter rewind and read it a second time.
          0 -> infobox = Infobox.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_infoBoxQuery.PromotionPage(infobox)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_infoBoxQuery.PromotionPage) {
      writer.name("infobox")
      Infobox.obj(true).nullable().toJson(writer, customScalarAdapters, value.infobox)
    }
  }

  object Infobox : Adapter<Play_android_mobile_infoBoxQuery.Infobox> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_infoBoxQuery.Infobox {
      // onCommercialInfoboxModal is not a JSON key; it is filled only by the second pass below,
      // when the type check passes.
      var __typename: String? = null
      var id: String? = null
      var onCommercialInfoboxModal: Play_android_mobile_infoBoxQuery.OnCommercialInfoboxModal? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException with this message, because the fragment
      // decision below cannot be made without it.
      check(__typename != null) {
        "__typename was not found"
      }
      // True when __typename is among the possible types. With "CommercialInfoboxModal" the
      // fragment is parsed; any other value, say "OtherModal", leaves onCommercialInfoboxModal
      // null, and the model keeps only __typename and id.
      if (evaluate(possibleTypes("CommercialInfoboxModal"), customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The fragment fields are read from the same buffered object, so start over
        reader.rewind()
        // The fragment adapter is not wrapped in obj(), so it reads the fields of this same object
        // directly and sees id again, along with image, title and the rest.
        onCommercialInfoboxModal = OnCommercialInfoboxModal.fromJson(reader, customScalarAdapters)
      }
      // id has to be present and non-null, otherwise the !! throws NullPointerException.
      return Play_android_mobile_infoBoxQuery.Infobox(__typename, id!!, onCommercialInfoboxModal)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_infoBoxQuery.Infobox) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment writes its fields into this same object, since no obj() opens a new one, so a
      // modal infobox carries the id name twice. When the fragment is null, only __typename and id
      // are written.
      if (value.onCommercialInfoboxModal != null) {
        OnCommercialInfoboxModal.toJson(writer, customScalarAdapters, value.onCommercialInfoboxModal)
      }
    }
  }

  object OnCommercialInfoboxModal : Adapter<Play_android_mobile_infoBoxQuery.OnCommercialInfoboxModal> {
    val RESPONSE_NAMES: List<String> = listOf("id", "image", "title", "text", "link", "button", "showFooter")

    /**
     * Runs inside the Infobox object after its rewind. It neither opens nor closes an object; it
     * only picks its seven names out of the fields of the object it is called on.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_infoBoxQuery.OnCommercialInfoboxModal {
      var id: String? = null
      var image: Play_android_mobile_infoBoxQuery.Image? = null
      var title: String? = null
      var text: String? = null
      var link: Play_android_mobile_infoBoxQuery.Link? = null
      var button: Play_android_mobile_infoBoxQuery.Button? = null
      var showFooter: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> link = Link.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> button = Button.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> showFooter = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required, as in Infobox; image, title, text, link, button and showFooter may
      // each be null or absent.
      return Play_android_mobile_infoBoxQuery.OnCommercialInfoboxModal(id!!, image, title, text, link, button, showFooter)
    }

    /**
     * Writes all seven names, nulls included, directly into the enclosing object that the Infobox
     * caller has open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_infoBoxQuery.OnCommercialInfoboxModal) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("link")
      Link.obj().nullable().toJson(writer, customScalarAdapters, value.link)
      writer.name("button")
      Button.obj().nullable().toJson(writer, customScalarAdapters, value.button)
      writer.name("showFooter")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showFooter)
    }
  }

  /**
   * Maps an image object to its optional dimensions and url; either key may be missing or null
   * without failing the parse.
   */
  object Image : Adapter<Play_android_mobile_infoBoxQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf("dimensions", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_infoBoxQuery.Image {
      var dimensions: Play_android_mobile_infoBoxQuery.Dimensions? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> dimensions = Dimensions.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_infoBoxQuery.Image(dimensions, url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_infoBoxQuery.Image) {
      writer.name("dimensions")
      Dimensions.obj().nullable().toJson(writer, customScalarAdapters, value.dimensions)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * width and height are nullable Ints, so when only one size is given, the other stays null.
   */
  object Dimensions : Adapter<Play_android_mobile_infoBoxQuery.Dimensions> {
    val RESPONSE_NAMES: List<String> = listOf("width", "height")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_infoBoxQuery.Dimensions {
      var width: Int? = null
      var height: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_infoBoxQuery.Dimensions(width, height)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_infoBoxQuery.Dimensions) {
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
    }
  }

  /**
   * Link and Button follow the same pattern with only nullable strings, so no field is required,
   * and an empty object {} gives a model with all fields null.
   */
  object Link : Adapter<Play_android_mobile_infoBoxQuery.Link> {
    val RESPONSE_NAMES: List<String> = listOf("text", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_infoBoxQuery.Link {
      var text: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_infoBoxQuery.Link(text, url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_infoBoxQuery.Link) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * color is kept as the raw string from the response; nothing here parses or checks it.
   */
  object Button : Adapter<Play_android_mobile_infoBoxQuery.Button> {
    val RESPONSE_NAMES: List<String> = listOf("text", "color", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_infoBoxQuery.Button {
      var text: String? = null
      var color: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_infoBoxQuery.Button(text, color, url)
    }

    /**
     * Output order follows RESPONSE_NAMES: text, color, url.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_infoBoxQuery.Button) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
