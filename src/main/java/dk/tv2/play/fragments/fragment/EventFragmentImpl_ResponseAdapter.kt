/*
 * Converts the event fragment of a GraphQL response between JSON and its Kotlin model objects,
 * with one adapter object per nested type. Parsing starts at EventFragment, which reads its own
 * fields and then rewinds the reader so the entity fragment adapter can read the same JSON object
 * again. Referred hands its entity to Entity, which checks __typename and, for Broadcast, rewinds
 * again so OnBroadcast can read the broadcast fragment. Transmission and SubProgram read plain
 * nullable scalars and lists. Writing mirrors this: each toJson emits its own fields and then any
 * fragment fields into an object that the caller has already opened.
 */
package dk.tv2.play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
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

object EventFragmentImpl_ResponseAdapter {
  object EventFragment : Adapter<dk.tv2.play.fragments.fragment.EventFragment> {
    /**
     * The position of each name is the index that the when branches in fromJson match on, so
     * reordering this list without renumbering the branches would store values in the wrong
     * variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "referred",
        "transmissions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EventFragment {
      var __typename: String? = null
      var referred: dk.tv2.play.fragments.fragment.EventFragment.Referred? = null
      var transmissions: List<dk.tv2.play.fragments.fragment.EventFragment.Transmission?>? = null
      // selectName returns the index of the next known field in RESPONSE_NAMES, and any other
      // result, such as at the end of the object, leaves the loop, so fields may arrive in any
      // order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> referred = Referred.obj().nullable().fromJson(reader,
              customScalarAdapters)

          // The outer nullable allows the whole list to be null and the inner one allows null
          // elements, so [null, {...}] yields a two-element list whose first entry is null.
          2 -> transmissions = Transmission.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      // The remaining fields belong to the spread entity fragment
      reader.rewind()
      // The rewind above lets this adapter read the same object again from its first field, so
      // both adapters take their fields from one JSON object.
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws a NullPointerException when the response lacks __typename, while
      // referred and transmissions simply stay null when absent.
      return dk.tv2.play.fragments.fragment.EventFragment(
        __typename = __typename!!,
        referred = referred,
        transmissions = transmissions,
        entityFragment = entityFragment
        )
    }

    /**
     * No beginObject or endObject is called here, so the caller must have opened the object, and
     * the entity fragment's fields land in that same JSON object after the three written here.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.EventFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("referred")
      Referred.obj().nullable().toJson(writer, customScalarAdapters,
          value.referred)
      writer.name("transmissions")
      Transmission.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.transmissions)
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters,
          value.entityFragment)
    }
  }

  /**
   * Decodes an entity whose concrete type is known only from __typename, and fills onBroadcast
   * only for the Broadcast type.
   */
  object Entity : Adapter<dk.tv2.play.fragments.fragment.EventFragment.Entity> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EventFragment.Entity {
      var __typename: String? = null
      var onBroadcast: dk.tv2.play.fragments.fragment.EventFragment.OnBroadcast? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException with this message here, because the type
      // check below needs the value.
      checkNotNull(__typename) { "__typename was not found" }
      // The check passes when __typename is Broadcast; any other type name skips this block and
      // leaves onBroadcast null.
      if (possibleTypes("Broadcast").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding lets OnBroadcast read __typename and the broadcast fragment fields from the
        // start of the same object.
        reader.rewind()
        onBroadcast = OnBroadcast.fromJson(reader, customScalarAdapters)
      }
      return dk.tv2.play.fragments.fragment.EventFragment.Entity(
        __typename = __typename,
        onBroadcast = onBroadcast
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.EventFragment.Entity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Broadcast fields are written only when onBroadcast is present, into the same object after
      // __typename.
      if (value.onBroadcast != null)         OnBroadcast.toJson(writer,
          customScalarAdapters, value.onBroadcast)
    }
  }

  object Referred : Adapter<dk.tv2.play.fragments.fragment.EventFragment.Referred> {
    val RESPONSE_NAMES: List<String> = listOf(
        "entity"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EventFragment.Referred {
      var entity: dk.tv2.play.fragments.fragment.EventFragment.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the entity object, which Entity.fromJson relies on because it
          // rewinds the reader.
          0 -> entity = Entity.obj(true).nullable().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.EventFragment.Referred(
        entity = entity
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.EventFragment.Referred
    ) {
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.entity)
    }
  }

  /**
   * Reached from Entity after its rewind: it reads __typename, rewinds once more and leaves the
   * remaining fields to the broadcast fragment adapter.
   */
  object OnBroadcast : Adapter<dk.tv2.play.fragments.fragment.EventFragment.OnBroadcast> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EventFragment.OnBroadcast {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val broadcastFragment = BroadcastFragmentImpl_ResponseAdapter.BroadcastFragment.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws a NullPointerException if the field is absent, although Entity has
      // already checked it on the same object.
      return dk.tv2.play.fragments.fragment.EventFragment.OnBroadcast(
        __typename = __typename!!,
        broadcastFragment = broadcastFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.EventFragment.OnBroadcast
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BroadcastFragmentImpl_ResponseAdapter.BroadcastFragment.toJson(writer, customScalarAdapters,
          value.broadcastFragment)
    }
  }

  /**
   * Every field is optional, so a field that is missing from the JSON or explicitly null leaves
   * its value null instead of failing.
   */
  object Transmission : Adapter<dk.tv2.play.fragments.fragment.EventFragment.Transmission> {
    /**
     * Indices 0 to 5 correspond to the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "imageUrl",
        "live",
        "programStart",
        "programStop",
        "title",
        "subPrograms"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EventFragment.Transmission {
      var imageUrl: String? = null
      var live: Boolean? = null
      var programStart: Int? = null
      var programStop: Int? = null
      var title: String? = null
      var subPrograms: List<dk.tv2.play.fragments.fragment.EventFragment.SubProgram?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> live = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> programStart = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> programStop = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each element is decoded by SubProgram, with the same null handling for the list and
          // its elements as transmissions.
          5 -> subPrograms = SubProgram.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.EventFragment.Transmission(
        imageUrl = imageUrl,
        live = live,
        programStart = programStart,
        programStop = programStop,
        title = title,
        subPrograms = subPrograms
        )
    }

    /**
     * Null values are written as JSON null rather than omitted, so all six keys always appear in
     * the output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.EventFragment.Transmission
    ) {
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("live")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.live)
      writer.name("programStart")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.programStart)
      writer.name("programStop")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.programStop)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subPrograms")
      SubProgram.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.subPrograms)
    }
  }

  /**
   * Has the same shape as Transmission minus imageUrl and subPrograms, so nesting stops at this
   * level.
   */
  object SubProgram : Adapter<dk.tv2.play.fragments.fragment.EventFragment.SubProgram> {
    val RESPONSE_NAMES: List<String> = listOf(
        "live",
        "programStart",
        "programStop",
        "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EventFragment.SubProgram {
      var live: Boolean? = null
      var programStart: Int? = null
      var programStop: Int? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> live = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> programStart = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> programStop = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.EventFragment.SubProgram(
        live = live,
        programStart = programStart,
        programStop = programStop,
        title = title
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.EventFragment.SubProgram
    ) {
      writer.name("live")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.live)
      writer.name("programStart")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.programStart)
      writer.name("programStop")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.programStop)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
