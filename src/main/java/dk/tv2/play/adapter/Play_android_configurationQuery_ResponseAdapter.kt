/*
 * Converts the configuration query's JSON response to and from its Kotlin model types, with one
 * adapter object per response shape. Data reads the top-level "configuration" object,
 * Configuration reads "links" and "version", and Version reads "required" and "recommended";
 * Links, Required and Recommended hold only nullable strings. Each nested object goes through
 * obj() and nullable(), which handle the surrounding braces and a JSON null, so the inner fromJson
 * and toJson deal only with fields. Reading accepts keys in any order and leaves absent keys null,
 * while writing emits every key in a fixed order.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import dk.tv2.play.Play_android_configurationQuery

object Play_android_configurationQuery_ResponseAdapter {
  object Configuration : Adapter<Play_android_configurationQuery.Configuration> {
    /**
     * selectName returns the index of the matched name in this list, and the when branches below
     * are keyed by those indices, so reordering or inserting names means renumbering the branches
     * as well.
     */
    val RESPONSE_NAMES: List<String> = listOf("links", "version")

    /**
     * Fields start as null and stay null when their key never appears, and a repeated key
     * overwrites the earlier value; for example {"version": null} yields Configuration(links =
     * null, version = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_configurationQuery.Configuration {
      var links: Play_android_configurationQuery.Links? = null
      var version: Play_android_configurationQuery.Version? = null
      // Each pass consumes one matched name and its value; any result outside the listed indices,
      // as at the end of the object, leaves the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested object's braces around Links.fromJson, and nullable() turns a
          // JSON null into a null field without calling the inner adapter.
          0 -> links =
              Links.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> version =
              Version.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_configurationQuery.Configuration(
        links = links,
        version = version
      )
    }

    /**
     * Writes only the name/value pairs; the enclosing braces come from the obj() wrapper of the
     * caller, so calling this adapter directly needs beginObject before it and endObject after it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_configurationQuery.Configuration
    ) {
      // Every key is written, including those whose value is null, which nullable() emits as JSON
      // null.
      writer.name("links")
      Links.obj().nullable().toJson(writer, customScalarAdapters, value.links)

      writer.name("version")
      Version.obj().nullable().toJson(writer, customScalarAdapters, value.version)
    }
  }

  /**
   * Root adapter for the query's data payload; its single field is built by the Configuration
   * adapter above.
   */
  object Data : Adapter<Play_android_configurationQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("configuration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_configurationQuery.Data {
      var configuration: Play_android_configurationQuery.Configuration? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> configuration =
              Configuration.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_configurationQuery.Data(
        configuration = configuration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_configurationQuery.Data
    ) {
      writer.name("configuration")
      Configuration.obj().nullable().toJson(writer, customScalarAdapters,
          value.configuration)
    }
  }

  object Links : Adapter<Play_android_configurationQuery.Links> {
    /**
     * The branch indices map as follows: 0 is supportUrl, 1 is supportMail, 2 is forgotPasswordUrl
     * and 3 is aboutUrl.
     */
    val RESPONSE_NAMES: List<String> = listOf("supportUrl", "supportMail",
        "forgotPasswordUrl", "aboutUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_configurationQuery.Links {
      var supportUrl: String? = null
      var supportMail: String? = null
      var forgotPasswordUrl: String? = null
      var aboutUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // These are scalar fields, so NullableStringAdapter reads the value directly without an
          // obj() wrapper, and a JSON null gives null.
          0 -> supportUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> supportMail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> forgotPasswordUrl =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> aboutUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_configurationQuery.Links(
        supportUrl = supportUrl,
        supportMail = supportMail,
        forgotPasswordUrl = forgotPasswordUrl,
        aboutUrl = aboutUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_configurationQuery.Links
    ) {
      writer.name("supportUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.supportUrl)

      writer.name("supportMail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.supportMail)

      writer.name("forgotPasswordUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.forgotPasswordUrl)

      writer.name("aboutUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.aboutUrl)
    }
  }

  /**
   * Uses the same three nullable string fields and the same read and write steps as Required
   * below; the two differ only in the model type they produce.
   */
  object Recommended : Adapter<Play_android_configurationQuery.Recommended> {
    val RESPONSE_NAMES: List<String> = listOf("value", "title", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_configurationQuery.Recommended {
      var value: String? = null
      var title: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_configurationQuery.Recommended(
        value = value,
        title = title,
        message = message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_configurationQuery.Recommended
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * For input {"title": "x"}, the result has value = null, title = "x" and message = null.
   */
  object Required : Adapter<Play_android_configurationQuery.Required> {
    val RESPONSE_NAMES: List<String> = listOf("value", "title", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_configurationQuery.Required {
      var value: String? = null
      var title: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_configurationQuery.Required(
        value = value,
        title = title,
        message = message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_configurationQuery.Required
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Wraps Required and Recommended with obj() and nullable(), so either branch may be absent or
   * null.
   */
  object Version : Adapter<Play_android_configurationQuery.Version> {
    val RESPONSE_NAMES: List<String> = listOf("required", "recommended")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_configurationQuery.Version {
      var required: Play_android_configurationQuery.Required? = null
      var recommended: Play_android_configurationQuery.Recommended? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> required =
              Required.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> recommended =
              Recommended.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_configurationQuery.Version(
        required = required,
        recommended = recommended
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_configurationQuery.Version
    ) {
      // required is always written before recommended, whatever order the input had.
      writer.name("required")
      Required.obj().nullable().toJson(writer, customScalarAdapters, value.required)

      writer.name("recommended")
      Recommended.obj().nullable().toJson(writer, customScalarAdapters,
          value.recommended)
    }
  }
}
