/*
 * Reads and writes the avatars query response as JSON, with one adapter per nesting level: Data
 * holds Avatars, Avatars holds a list of Node, and each Node holds a list of Avatar. Each fromJson
 * matches the field names the reader offers against its RESPONSE_NAMES and stores a value by
 * index. Any result outside the list ends the loop. Each toJson writes the same names in a fixed
 * order. Levels reach each other through obj, nullable and list wrappers, so a null object, a null
 * list or a null list element passes through as null.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "REDUNDANT_PROJECTION", "REDUNDANT_NULLABLE")

package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import dk.tv2.play.Play_android_avatarsQuery

object Play_android_avatarsQuery_ResponseAdapter {
  object Data : Adapter<Play_android_avatarsQuery.Data> {
    /**
     * selectName returns a position in this list, so the numbered when branches below depend on
     * this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("avatars")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_avatarsQuery.Data {
      // This stays null when no avatars field is matched, and Data accepts that.
      var avatars: Play_android_avatarsQuery.Avatars? = null

      // The loop ends at the first selectName result that is not a known index, for example once
      // no matching field remains.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> avatars =
              Avatars.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_avatarsQuery.Data(
        avatars = avatars
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_avatarsQuery.Data
    ) {
      // The name is written even when avatars is null, and the nullable wrapper then emits a JSON
      // null value.
      writer.name("avatars")
      Avatars.obj().nullable().toJson(writer, customScalarAdapters,
          value.avatars)
    }
  }

  object Avatars : Adapter<Play_android_avatarsQuery.Avatars> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_avatarsQuery.Avatars {
      var nodes: List<Play_android_avatarsQuery.Node?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers apply from the inside out: each Node may be null, and so may the list
          // itself. For example, [null, {...}] gives a list of two elements whose first element is
          // null.
          0 -> nodes =
              Node.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_avatarsQuery.Avatars(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_avatarsQuery.Avatars
    ) {
      writer.name("nodes")
      Node.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<Play_android_avatarsQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("name", "avatars")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_avatarsQuery.Node {
      var name: String? = null
      var avatars: List<Play_android_avatarsQuery.Avatar?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> avatars =
              Avatar.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required. If no name field was read, name!! throws NullPointerException, which
      // fails the parse of the whole response.
      return Play_android_avatarsQuery.Node(
        name = name!!,
        avatars = avatars
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_avatarsQuery.Node
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("avatars")
      // This mirrors the read chain, so a null list or a null Avatar element is written back as
      // null.
      Avatar.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.avatars)
    }
  }

  object Avatar : Adapter<Play_android_avatarsQuery.Avatar> {
    val RESPONSE_NAMES: List<String> = listOf("altText", "id", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_avatarsQuery.Avatar {
      var altText: String? = null
      var id: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> altText = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are mandatory, and a missing one throws at its !!. A null Avatar element
      // is handled by the nullable wrapper and never reaches this constructor.
      return Play_android_avatarsQuery.Avatar(
        altText = altText!!,
        id = id!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_avatarsQuery.Avatar
    ) {
      // These non-null strings are written in the same order as RESPONSE_NAMES.
      writer.name("altText")
      StringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
