/*
 * Converts the JSON response of the mobile configuration query into
 * Play_android_mobile_configurationQuery objects and back. Data hands its "configuration" member
 * to Configuration, which passes "links" to Links and "version" to Version; Version in turn hands
 * "required" and "recommended" to Required and Recommended, whose fields, like those of Links, are
 * plain nullable strings. Each nested object goes through obj(), which opens and closes the JSON
 * object around the inner adapter, and nullable(), which turns a JSON null into a Kotlin null and
 * back. The adapters keep no state between calls beyond their fixed name lists.
 */
package dk.tv2.tv2play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.Play_android_mobile_configurationQuery

object Play_android_mobile_configurationQuery_ResponseAdapter {
  object Data : Adapter<Play_android_mobile_configurationQuery.Data> {
    /**
     * The position of each name here is the index selectName returns, so the when branches must
     * follow this order; a new field needs both an entry here and a matching branch.
     */
    val RESPONSE_NAMES = listOf<String>(
        "configuration"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_configurationQuery.Data {
      var _configuration: Play_android_mobile_configurationQuery.Configuration? = null
      // Members are read in whatever order the JSON has them; selectName skips names not in
      // RESPONSE_NAMES and returns -1 once the object ends, which falls into else and stops the
      // loop. If a name appears twice, the later value overwrites the earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _configuration = Configuration.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If "configuration" is absent, _configuration stays null and Data is still built, so
      // callers must handle a null configuration.
      return Play_android_mobile_configurationQuery.Data(
        configuration = _configuration
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_configurationQuery.Data) {
      // Only the member name and value are written here; the enclosing braces come from whatever
      // calls this adapter.
      writer.name("configuration")
      // A null configuration is written as JSON null, so the "configuration" key is always present
      // in the output.
      Configuration.obj().nullable().toJson(writer, customScalarAdapters,
          value.configuration)
    }
  }

  object Configuration : Adapter<Play_android_mobile_configurationQuery.Configuration> {
    val RESPONSE_NAMES = listOf<String>(
        "links",
        "version"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_configurationQuery.Configuration {
      var _links: Play_android_mobile_configurationQuery.Links? = null
      var _version: Play_android_mobile_configurationQuery.Version? = null
      while(true) {
        // Index 0 is "links" and 1 is "version", matching RESPONSE_NAMES; any other index,
        // including -1 at the end of the object, ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _links = Links.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _version = Version.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Absent members default to null, so an object holding only "version" yields links = null.
      return Play_android_mobile_configurationQuery.Configuration(
        links = _links, 
        version = _version
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_configurationQuery.Configuration) {
      // Keys are always written as links then version, whatever order they were read in.
      writer.name("links")
      Links.obj().nullable().toJson(writer, customScalarAdapters,
          value.links)
      writer.name("version")
      Version.obj().nullable().toJson(writer, customScalarAdapters,
          value.version)
    }
  }

  object Version : Adapter<Play_android_mobile_configurationQuery.Version> {
    val RESPONSE_NAMES = listOf<String>(
        "required",
        "recommended"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_configurationQuery.Version {
      var _required: Play_android_mobile_configurationQuery.Required? = null
      var _recommended: Play_android_mobile_configurationQuery.Recommended? = null
      while(true) {
        // Same read loop as Configuration: 0 reads "required", 1 reads "recommended", and anything
        // else ends the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _required = Required.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _recommended = Recommended.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Either field may be null, both when the member is missing and when the JSON holds an
      // explicit null.
      return Play_android_mobile_configurationQuery.Version(
        required = _required, 
        recommended = _recommended
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_configurationQuery.Version) {
      // A null required or recommended is written as JSON null, not omitted.
      writer.name("required")
      Required.obj().nullable().toJson(writer, customScalarAdapters,
          value.required)
      writer.name("recommended")
      Recommended.obj().nullable().toJson(writer, customScalarAdapters,
          value.recommended)
    }
  }

  object Links : Adapter<Play_android_mobile_configurationQuery.Links> {
    /**
     * Four string members; their order fixes indexes 0 to 3 in the when below, with aboutUrl at 3.
     */
    val RESPONSE_NAMES = listOf<String>(
        "supportUrl",
        "supportMail",
        "forgotPasswordUrl",
        "aboutUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_configurationQuery.Links {
      var _supportUrl: String? = null
      var _supportMail: String? = null
      var _forgotPasswordUrl: String? = null
      var _aboutUrl: String? = null
      // Each member is a plain nullable string, so no obj() wrapper is needed and a JSON null
      // reads straight into the variable.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _supportUrl = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _supportMail = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _forgotPasswordUrl = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _aboutUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Members missing from the JSON stay null, so a links object with only "aboutUrl" yields
      // three null fields.
      return Play_android_mobile_configurationQuery.Links(
        supportUrl = _supportUrl, 
        supportMail = _supportMail, 
        forgotPasswordUrl = _forgotPasswordUrl, 
        aboutUrl = _aboutUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_configurationQuery.Links) {
      // Every key is written even when its value is null, so a Links with only supportMail set
      // still produces four keys, three of them null.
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

  object Required : Adapter<Play_android_mobile_configurationQuery.Required> {
    /**
     * Required and Recommended share this name list and layout but are separate adapters because
     * they build different types; a change to one's fields has to be repeated in the other.
     */
    val RESPONSE_NAMES = listOf<String>(
        "value",
        "title",
        "message"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_configurationQuery.Required {
      var _value: String? = null
      var _title: String? = null
      var _message: String? = null
      // 0 reads "value", 1 "title" and 2 "message"; other names are skipped, and -1 at the end of
      // the object ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are nullable, so an empty JSON object gives a Required with every field
      // null.
      return Play_android_mobile_configurationQuery.Required(
        value = _value, 
        title = _title, 
        message = _message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_configurationQuery.Required) {
      // All three keys are written in a fixed order, with null values written as JSON null.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  object Recommended : Adapter<Play_android_mobile_configurationQuery.Recommended> {
    val RESPONSE_NAMES = listOf<String>(
        "value",
        "title",
        "message"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_configurationQuery.Recommended {
      var _value: String? = null
      var _title: String? = null
      var _message: String? = null
      // Same read loop as Required, with indexes 0 to 2 for value, title and message.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing or null members leave the matching field null.
      return Play_android_mobile_configurationQuery.Recommended(
        value = _value, 
        title = _title, 
        message = _message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_configurationQuery.Recommended) {
      // Writes value, title and message in that order, each key present even when null.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
