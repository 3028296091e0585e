/*
 * Converts between JSON and the EntityFragment model and its nested types using Apollo Kotlin's
 * Adapter interface. Each nested object reads by looping on reader.selectName against its
 * RESPONSE_NAMES, putting each recognised field into a local var, and builds the model once the
 * loop ends. Writing goes the other way, emitting every field name and value in a fixed order.
 * Parent adapters reach child adapters through obj(), which opens and closes the child JSON object
 * around the child's field loop, and through nullable() and list() wrappers that match each
 * field's nullability. The objects hold no state besides their fixed name lists.
 */
package dk.tv2.player.mobile.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import dk.tv2.player.mobile.type.EntityType
import dk.tv2.player.mobile.type.adapter.EntityType_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName")
object EntityFragmentImpl_ResponseAdapter {

  object Art : Adapter<dk.tv2.player.mobile.fragments.fragment.EntityFragment.Art> {
    /**
     * selectName returns a name's position in this list, and that position is the index the when
     * branches below match on. Reordering the list without the branches would send values into the
     * wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.EntityFragment.Art {
      var nodes: List<dk.tv2.player.mobile.fragments.fragment.EntityFragment.Node?>? = null
      // Keys may arrive in any order, because each pass handles one key by its index. The loop
      // ends when selectName returns a value outside the listed indices, which the else branch
      // turns into a break.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the wrappers from the outside in: the list itself may be null, and each element
          // may be null or a Node object read by obj().
          0 -> nodes = Node.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "nodes" key leaves nodes null, so the model gets a null list, not an empty one.
      return dk.tv2.player.mobile.fragments.fragment.EntityFragment.Art(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.player.mobile.fragments.fragment.EntityFragment.Art
    ) {
      // The key is written even when value.nodes is null; the outer nullable wrapper then emits a
      // JSON null.
      writer.name("nodes")
      Node.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Entity : Adapter<dk.tv2.player.mobile.fragments.fragment.EntityFragment.Entity> {
    /**
     * Both keys are optional, so an empty object yields Entity(guid = null, type = null).
     */
    val RESPONSE_NAMES: List<String> = listOf("guid", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.EntityFragment.Entity {
      var guid: String? = null
      var type: EntityType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The type value is turned into EntityType by EntityType_ResponseAdapter, with
          // nullable() letting a JSON null through as null.
          1 -> type = EntityType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.EntityFragment.Entity(
        guid = guid,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.player.mobile.fragments.fragment.EntityFragment.Entity
    ) {
      writer.name("guid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("type")
      EntityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)
    }
  }

  object EntityFragment : Adapter<dk.tv2.player.mobile.fragments.fragment.EntityFragment> {
    /**
     * The when indices 0 to 10 follow this order, for example "art" is index 5 and "referred"
     * index 10.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "description", "type", "guid", "title", "art",
        "presentationArt", "presentationTitle", "presentationSubtitle", "references", "referred")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.EntityFragment {
      // Every field starts as null so that keys never seen stay null after the loop; only id, art
      // and references are then forced non-null.
      var id: String? = null
      var description: String? = null
      var type: EntityType? = null
      var guid: String? = null
      var title: String? = null
      var art: dk.tv2.player.mobile.fragments.fragment.EntityFragment.Art? = null
      var presentationArt: dk.tv2.player.mobile.fragments.fragment.EntityFragment.PresentationArt? = null
      var presentationTitle: String? = null
      var presentationSubtitle: String? = null
      var references: dk.tv2.player.mobile.fragments.fragment.EntityFragment.References? = null
      var referred: dk.tv2.player.mobile.fragments.fragment.EntityFragment.Referred? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id uses the non-null StringAdapter, so a JSON null here fails instead of storing null.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = EntityType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // art and references are read with obj() but no nullable(), so the response must hold an
          // object for them, while presentationArt and referred also accept null.
          5 -> art = Art.obj().fromJson(reader, customScalarAdapters)
          6 -> presentationArt = PresentationArt.obj().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> presentationTitle = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          8 -> presentationSubtitle = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          9 -> references = References.obj().fromJson(reader, customScalarAdapters)
          10 -> referred = Referred.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! on id, art and references throws NullPointerException when that key never appeared.
      // For example, a response lacking "references" fails here after all other fields were
      // already read.
      return dk.tv2.player.mobile.fragments.fragment.EntityFragment(
        id = id!!,
        description = description,
        type = type,
        guid = guid,
        title = title,
        art = art!!,
        presentationArt = presentationArt,
        presentationTitle = presentationTitle,
        presentationSubtitle = presentationSubtitle,
        references = references!!,
        referred = referred
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.player.mobile.fragments.fragment.EntityFragment
    ) {
      // Writes all eleven keys in RESPONSE_NAMES order, with nullable ones written as JSON null,
      // so a value read by fromJson can be written back with the same keys.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("type")
      EntityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("guid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("art")
      // art has no nullable() wrapper because the model field is non-null, matching the read side.
      Art.obj().toJson(writer, customScalarAdapters, value.art)
      writer.name("presentationArt")
      PresentationArt.obj().nullable().toJson(writer, customScalarAdapters,
          value.presentationArt)
      writer.name("presentationTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.presentationTitle)
      writer.name("presentationSubtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.presentationSubtitle)
      writer.name("references")
      References.obj().toJson(writer, customScalarAdapters, value.references)
      writer.name("referred")
      Referred.obj().nullable().toJson(writer, customScalarAdapters,
          value.referred)
    }
  }

  object Node : Adapter<dk.tv2.player.mobile.fragments.fragment.EntityFragment.Node> {
    /**
     * Both keys are optional strings, so {"url": "x"} yields Node(url = "x", type = null).
     */
    val RESPONSE_NAMES: List<String> = listOf("url", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.EntityFragment.Node {
      var url: String? = null
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.EntityFragment.Node(
        url = url,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.player.mobile.fragments.fragment.EntityFragment.Node
    ) {
      // Null url or type is still written, as a JSON null under its key.
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  object PresentationArt :
      Adapter<dk.tv2.player.mobile.fragments.fragment.EntityFragment.PresentationArt> {
    /**
     * Same keys and handling as Node, kept as a separate adapter because it produces the distinct
     * PresentationArt type.
     */
    val RESPONSE_NAMES: List<String> = listOf("url", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.EntityFragment.PresentationArt {
      var url: String? = null
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.EntityFragment.PresentationArt(
        url = url,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.player.mobile.fragments.fragment.EntityFragment.PresentationArt
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  object References : Adapter<dk.tv2.player.mobile.fragments.fragment.EntityFragment.References> {
    /**
     * The single key maps to index 0, and anything else ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("web")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.EntityFragment.References {
      var web: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // web is required. StringAdapter fails on a JSON null, and a missing key makes web!!
          // below throw.
          0 -> web = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.EntityFragment.References(
        web = web!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.player.mobile.fragments.fragment.EntityFragment.References
    ) {
      writer.name("web")
      // The value is written with the non-null StringAdapter, which matches the non-null web
      // field.
      StringAdapter.toJson(writer, customScalarAdapters, value.web)
    }
  }

  object Referred : Adapter<dk.tv2.player.mobile.fragments.fragment.EntityFragment.Referred> {
    /**
     * Index 0 is the nested entity, and indices 1 and 2 are the numeric start and stop.
     */
    val RESPONSE_NAMES: List<String> = listOf("entity", "start", "stop")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.EntityFragment.Referred {
      var entity: dk.tv2.player.mobile.fragments.fragment.EntityFragment.Entity? = null
      // start and stop stay null unless their keys appear. For example, {"start": 12.5} gives
      // start = 12.5 and stop = null.
      var start: Double? = null
      var stop: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // entity reuses the Entity adapter above, which reads only guid and type, not the full
          // EntityFragment. A JSON null here yields a null entity.
          0 -> entity = Entity.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> start = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> stop = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.EntityFragment.Referred(
        entity = entity,
        start = start,
        stop = stop
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.player.mobile.fragments.fragment.EntityFragment.Referred
    ) {
      // Writes entity, start and stop in the same order as RESPONSE_NAMES, with nulls written
      // explicitly.
      writer.name("entity")
      Entity.obj().nullable().toJson(writer, customScalarAdapters, value.entity)
      writer.name("start")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("stop")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.stop)
    }
  }
}
