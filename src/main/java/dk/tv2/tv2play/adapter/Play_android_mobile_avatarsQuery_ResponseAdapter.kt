/*
 * These adapters turn the JSON response of the avatars query into a nested Data, Avatars, Node and
 * Avatar tree, and write that tree back out as JSON. Each fromJson loops over the object's fields:
 * selectName matches each name against that adapter's RESPONSE_NAMES and returns its index, and an
 * unmatched result ends the loop. Data hands off to Avatars, then to a list of Node, then to a
 * list of Avatar per Node. The obj, nullable and list wrappers let each child adapter read a JSON
 * object, a JSON null or an array. Each toJson writes every field in a fixed order, including null
 * values.
 */
package dk.tv2.tv2play.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import dk.tv2.tv2play.Play_android_mobile_avatarsQuery

@StabilityInferred(parameters = 0)
object Play_android_mobile_avatarsQuery_ResponseAdapter {
    @StabilityInferred(parameters = 0)
    object Data : Adapter<Play_android_mobile_avatarsQuery.Data> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Play_android_mobile_avatarsQuery.Data {
            var _avatars: Play_android_mobile_avatarsQuery.Avatars? = null

            while (true) {
                // The when branch numbers are positions in RESPONSE_NAMES, so reordering that list
                // without renumbering the branches would store values in the wrong fields.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // If the response has no avatars key, _avatars stays null and Data is built
                    // with avatars = null instead of failing.
                    0 -> _avatars = Avatars.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return Play_android_mobile_avatarsQuery.Data(
                avatars = _avatars,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Play_android_mobile_avatarsQuery.Data,
        ) {
            writer.name("avatars")
            // The key is always written, and a null value becomes a JSON null rather than an
            // omitted field.
            Avatars.obj().nullable().toJson(writer, customScalarAdapters, value.avatars)
        }

        /**
         * This list holds the field names that selectName can match, and each name's index is the
         * branch number used in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("avatars")
    }

    @StabilityInferred(parameters = 0)
    object Avatars : Adapter<Play_android_mobile_avatarsQuery.Avatars> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Play_android_mobile_avatarsQuery.Avatars {
            var _nodes: List<Play_android_mobile_avatarsQuery.Node?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The wrappers read inside out: each element may be null, the array itself may
                    // be null, and each non-null element is a JSON object read by Node.
                    0 -> _nodes = Node.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return Play_android_mobile_avatarsQuery.Avatars(
                nodes = _nodes,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Play_android_mobile_avatarsQuery.Avatars,
        ) {
            writer.name("nodes")
            Node.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
        }

        val RESPONSE_NAMES: List<String> = listOf("nodes")
    }

    @StabilityInferred(parameters = 0)
    object Node : Adapter<Play_android_mobile_avatarsQuery.Node> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Play_android_mobile_avatarsQuery.Node {
            // The fields start as null so the code can tell afterwards which keys the response
            // actually held.
            var _name: String? = null
            var _avatars: List<Play_android_mobile_avatarsQuery.Avatar?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A Node without avatars keeps this value as null, so {"name":"a"} yields
                    // Node(name = "a", avatars = null).
                    1 -> _avatars = Avatar.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The name field is required: if it was never read, the !! throws a
            // NullPointerException, while avatars may stay null.
            return Play_android_mobile_avatarsQuery.Node(
                name = _name!!,
                avatars = _avatars,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Play_android_mobile_avatarsQuery.Node,
        ) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("avatars")
            Avatar.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.avatars)
        }

        /**
         * Index 0 maps to name and index 1 to avatars, matching the branches in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("name", "avatars")
    }

    @StabilityInferred(parameters = 0)
    object Avatar : Adapter<Play_android_mobile_avatarsQuery.Avatar> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Play_android_mobile_avatarsQuery.Avatar {
            var _altText: String? = null
            var _id: String? = null
            var _url: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _altText = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // All three fields are required, so an avatar missing any of altText, id or url throws
            // a NullPointerException here. For example, {"altText":"a","id":"1"} fails on url.
            return Play_android_mobile_avatarsQuery.Avatar(
                altText = _altText!!,
                id = _id!!,
                url = _url!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Play_android_mobile_avatarsQuery.Avatar,
        ) {
            // Fields are written in the same order as RESPONSE_NAMES, so output read back by
            // fromJson sees the same order.
            writer.name("altText")
            StringAdapter.toJson(writer, customScalarAdapters, value.altText)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        /**
         * Index 0 maps to altText, 1 to id and 2 to url, in step with the three branches in
         * fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("altText", "id", "url")
    }
}
