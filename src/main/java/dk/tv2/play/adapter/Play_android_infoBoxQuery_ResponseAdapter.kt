/*
 * Converts the JSON response of the info box query into the nested Play_android_infoBoxQuery model
 * types, and writes those types back out as JSON, using one adapter per response object. Reading
 * starts at Data, which passes its promotionPage object to PromotionPage, which passes infobox to
 * Infobox. Infobox may pass that same object on to OnCommercialInfoboxModal, which reads Image,
 * Link and Button, and Image reads Dimensions. Each fromJson matches keys against its own
 * RESPONSE_NAMES, and each toJson writes those keys in the same order. Infobox depends on
 * PromotionPage wrapping it in a buffered object, so that it can read its JSON twice.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import dk.tv2.play.Play_android_infoBoxQuery

object Play_android_infoBoxQuery_ResponseAdapter {

    object Button : Adapter<Play_android_infoBoxQuery.Button> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_infoBoxQuery.Button {
            var text: kotlin.String? = null
            var color: kotlin.String? = null
            var url: kotlin.String? = null
            // selectName gives the position in RESPONSE_NAMES of the next listed key and skips
            // keys that are not listed. For example, a key "color" yields 1 and fills color. Any
            // other result means no listed key remains, and the loop ends. Keys that never appear
            // leave their variables null.
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return Play_android_infoBoxQuery.Button(
              text = text,
              color = color,
              url = url
            )
        }

        /**
         * Every key is written even when its value is null. The enclosing object is opened and
         * closed by the caller through obj(), not here.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_infoBoxQuery.Button) {
          writer.name("text")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
          writer.name("color")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
          writer.name("url")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        /**
         * These positions are the numbers matched in fromJson, so inserting or reordering a name
         * means renumbering the when branches to match.
         */
        val RESPONSE_NAMES: List<String> = listOf("text", "color", "url")
    }

    object Data : Adapter<Play_android_infoBoxQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_infoBoxQuery.Data {
            var promotionPage: Play_android_infoBoxQuery.PromotionPage? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested JSON object around PromotionPage's own
                // reading, and nullable() turns a JSON null into a null field instead of calling
                // that adapter.
                0 -> promotionPage = PromotionPage.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return Play_android_infoBoxQuery.Data(
              promotionPage = promotionPage
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_infoBoxQuery.Data) {
          writer.name("promotionPage")
          PromotionPage.obj().nullable().toJson(writer, customScalarAdapters, value.promotionPage)
        }

        val RESPONSE_NAMES: List<String> = listOf("promotionPage")
    }

    object Dimensions : Adapter<Play_android_infoBoxQuery.Dimensions> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_infoBoxQuery.Dimensions {
            var width: kotlin.Int? = null
            var height: kotlin.Int? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return Play_android_infoBoxQuery.Dimensions(
              width = width,
              height = height
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_infoBoxQuery.Dimensions) {
          writer.name("width")
          NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
          writer.name("height")
          NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
        }

        val RESPONSE_NAMES: List<String> = listOf("width", "height")
    }

    object Image : Adapter<Play_android_infoBoxQuery.Image> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_infoBoxQuery.Image {
            var dimensions: Play_android_infoBoxQuery.Dimensions? = null
            var url: kotlin.String? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // dimensions is read as its own nested object, and a null or missing value leaves
                // the field null.
                0 -> dimensions = Dimensions.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return Play_android_infoBoxQuery.Image(
              dimensions = dimensions,
              url = url
            )
        }

        /**
         * dimensions is written as a nested object, or as null, before url.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_infoBoxQuery.Image) {
          writer.name("dimensions")
          Dimensions.obj().nullable().toJson(writer, customScalarAdapters, value.dimensions)
          writer.name("url")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        val RESPONSE_NAMES: List<String> = listOf("dimensions", "url")
    }

    object Infobox : Adapter<Play_android_infoBoxQuery.Infobox> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_infoBoxQuery.Infobox {
            // __typename and id are collected first. The fragment's extra keys, such as image or
            // title, are skipped by this loop because they are not in RESPONSE_NAMES.
            var __typename: kotlin.String? = null
            var id: kotlin.String? = null
            var onCommercialInfoboxModal: Play_android_infoBoxQuery.OnCommercialInfoboxModal? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter is the non-null variant, so these two keys are expected to hold
                // string values rather than JSON null.
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Without __typename the object cannot be matched to a concrete type, so parsing stops
            // with IllegalStateException instead of building a partial Infobox.
            if (__typename == null) {
              throw IllegalStateException("__typename was not found")
            }
            // Re-read the buffered object as the fragment when the type matches
            if (possibleTypes("CommercialInfoboxModal").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
              // rewind() returns to the start of this object. That works only because
              // PromotionPage reads Infobox through obj(true), the buffering variant. The fragment
              // adapter then reads the object again and picks out its own keys.
              reader.rewind()
              onCommercialInfoboxModal = OnCommercialInfoboxModal.fromJson(reader, customScalarAdapters)
            }
            // id is required: if the key never appeared, the !! throws NullPointerException.
            return Play_android_infoBoxQuery.Infobox(
              __typename = __typename,
              id = id!!,
              onCommercialInfoboxModal = onCommercialInfoboxModal
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_infoBoxQuery.Infobox) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
          // The fragment's keys go straight into the same JSON object, with no key of their own,
          // so the output is one flat object. When the fragment is null, only __typename and id
          // are written.
          if (value.onCommercialInfoboxModal != null) {
            OnCommercialInfoboxModal.toJson(writer, customScalarAdapters, value.onCommercialInfoboxModal)
          }
        }

        /**
         * Only the keys read before the type check belong here. Fragment keys are read by
         * OnCommercialInfoboxModal after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id")
    }

    object Link : Adapter<Play_android_infoBoxQuery.Link> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_infoBoxQuery.Link {
            var text: kotlin.String? = null
            var url: kotlin.String? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return Play_android_infoBoxQuery.Link(
              text = text,
              url = url
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_infoBoxQuery.Link) {
          writer.name("text")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
          writer.name("url")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        val RESPONSE_NAMES: List<String> = listOf("text", "url")
    }

    object OnCommercialInfoboxModal : Adapter<Play_android_infoBoxQuery.OnCommercialInfoboxModal> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_infoBoxQuery.OnCommercialInfoboxModal {
            // This adapter is reached only from Infobox after its rewind, so the reader is
            // positioned at the start of the same infobox object the first pass already read.
            var id: kotlin.String? = null
            var image: Play_android_infoBoxQuery.Image? = null
            var title: kotlin.String? = null
            var text: kotlin.String? = null
            var link: Play_android_infoBoxQuery.Link? = null
            var button: Play_android_infoBoxQuery.Button? = null
            var showFooter: kotlin.Boolean? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // id uses the non-null StringAdapter, and its absence makes the !! below throw.
                // Every other field here may be missing or null.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> link = Link.obj().nullable().fromJson(reader, customScalarAdapters)
                // Image, Link and Button each parse their own nested object through
                // obj().nullable(), so a JSON null for any of them leaves that field null.
                5 -> button = Button.obj().nullable().fromJson(reader, customScalarAdapters)
                6 -> showFooter = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return Play_android_infoBoxQuery.OnCommercialInfoboxModal(
              id = id!!,
              image = image,
              title = title,
              text = text,
              link = link,
              button = button,
              showFooter = showFooter
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_infoBoxQuery.OnCommercialInfoboxModal) {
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

        /**
         * Indices 0 to 6 here must match the when branches in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "image", "title", "text", "link", "button", "showFooter")
    }

    object PromotionPage : Adapter<Play_android_infoBoxQuery.PromotionPage> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_infoBoxQuery.PromotionPage {
            var infobox: Play_android_infoBoxQuery.Infobox? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the whole infobox object before Infobox.fromJson runs, which
                // is what lets Infobox rewind and read it a second time.
                0 -> infobox = Infobox.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return Play_android_infoBoxQuery.PromotionPage(
              infobox = infobox
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_infoBoxQuery.PromotionPage) {
          writer.name("infobox")
          // A null infobox is written as JSON null. Otherwise Infobox.toJson writes one flat
          // object inside the object opened by obj().
          Infobox.obj(true).nullable().toJson(writer, customScalarAdapters, value.infobox)
        }

        val RESPONSE_NAMES: List<String> = listOf("infobox")
    }
}
