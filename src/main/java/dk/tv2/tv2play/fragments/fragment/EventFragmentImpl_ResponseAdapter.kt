/*
 * Converts JSON responses to and from the EventFragment model and its nested Referred, Entity,
 * OnBroadcast, Transmission and SubProgram types, with one adapter object per type. Each fromJson
 * reads the keys it knows from one object into local variables, stops at the first key it does not
 * handle, and then builds the model. Each toJson writes the same keys back in a fixed order. Where
 * a model embeds another fragment, the reader is rewound to the start of the object, so the
 * EntityFragment or BroadcastFragment adapter can read the same keys again. Entity picks its
 * OnBroadcast branch from the __typename it has read.
 */
package dk.tv2.tv2play.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred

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

@StabilityInferred(parameters = 0)
object EventFragmentImpl_ResponseAdapter {

  @StabilityInferred(parameters = 0)
  object EventFragment : Adapter<dk.tv2.tv2play.fragments.fragment.EventFragment> {
    /**
     * Key order matters: selectName returns a position in this list, and the when branches in
     * fromJson are numbered to match, so reordering entries without renumbering the branches puts
     * values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "referred", "transmissions")

    /**
     * The reader must support rewind, because the fields of this object are read twice: once here
     * and once more by the EntityFragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EventFragment {
      var __typename: String? = null
      var referred: dk.tv2.tv2play.fragments.fragment.EventFragment.Referred? = null
      var transmissions: List<dk.tv2.tv2play.fragments.fragment.EventFragment.Transmission?>? = null
      while(true) {
        // Any index outside 0..2 ends the loop, so the model is built from the keys read up to
        // that point, and keys never seen leave their variables null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> referred = Referred.obj().nullable().fromJson(reader, customScalarAdapters)
          // Both the list and each element may be JSON null, e.g. [{...}, null] reads as a
          // two-item list whose second item is null.
          2 -> transmissions = Transmission.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the first key of this object, so the EntityFragment adapter sees every key and
      // not only those left after the loop above.
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename makes the !! throw a NullPointerException. The transmissions list
      // drops null entries, so [t1, null, t2] becomes [t1, t2], while a null list stays null.
      return dk.tv2.tv2play.fragments.fragment.EventFragment(
        __typename = __typename!!,
        referred = referred,
        transmissions = transmissions?.filterNotNull(),
        entityFragment = entityFragment
      )
    }

    /**
     * Writes keys into an object the caller has already opened, and the EntityFragment fields
     * follow in that same object rather than in a nested one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.EventFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("referred")
      Referred.obj().nullable().toJson(writer, customScalarAdapters, value.referred)
      writer.name("transmissions")
      Transmission.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.transmissions)
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object Referred : Adapter<dk.tv2.tv2play.fragments.fragment.EventFragment.Referred> {
    /**
     * Only entity is read, and any other key stops the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EventFragment.Referred {
      var entity: dk.tv2.tv2play.fragments.fragment.EventFragment.Entity? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the entity object, which Entity.fromJson needs because it rewinds to
          // read that object a second time for OnBroadcast.
          0 -> entity = Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.tv2play.fragments.fragment.EventFragment.Referred(
        entity = entity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.EventFragment.Referred) {
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  @StabilityInferred(parameters = 0)
  object Entity : Adapter<dk.tv2.tv2play.fragments.fragment.EventFragment.Entity> {
    /**
     * Only __typename is read here; the remaining keys are left for OnBroadcast after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EventFragment.Entity {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the !! used elsewhere, a missing __typename fails here with an
      // IllegalStateException carrying this message, before any type check runs.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onBroadcast: dk.tv2.tv2play.fragments.fragment.EventFragment.OnBroadcast? = null
      // True only when __typename matches the Broadcast type. For example, "Broadcast" yields a
      // filled onBroadcast, while any other typename leaves it null and the rest of the object
      // unread.
      if (
        possibleTypes("Broadcast").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
        )
      ) {
        // Restarts at the first key of the object, so OnBroadcast and the BroadcastFragment
        // adapter read __typename and every other field from the beginning.
        reader.rewind()
        _onBroadcast = OnBroadcast.fromJson(reader, customScalarAdapters)
      }
      return dk.tv2.tv2play.fragments.fragment.EventFragment.Entity(
        __typename = __typename,
        onBroadcast = _onBroadcast
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.EventFragment.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null onBroadcast writes nothing more, so the output carries only __typename, which
      // matches what fromJson produces for non-Broadcast types.
      if (value.onBroadcast != null) {
        OnBroadcast.toJson(writer, customScalarAdapters, value.onBroadcast)
      }
    }
  }

  @StabilityInferred(parameters = 0)
  object OnBroadcast : Adapter<dk.tv2.tv2play.fragments.fragment.EventFragment.OnBroadcast> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EventFragment.OnBroadcast {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is a second rewind within the same object: __typename has just been consumed here,
      // and BroadcastFragment reads the object again from its start.
      reader.rewind()
      val broadcastFragment = BroadcastFragmentImpl_ResponseAdapter.BroadcastFragment.fromJson(reader, customScalarAdapters)
      // The !! throws if __typename is absent, although Entity has already checked it in the same
      // object before calling here.
      return dk.tv2.tv2play.fragments.fragment.EventFragment.OnBroadcast(
        __typename = __typename!!,
        broadcastFragment = broadcastFragment
      )
    }

    /**
     * As in EventFragment, the BroadcastFragment keys are written into the same object, right
     * after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.EventFragment.OnBroadcast) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BroadcastFragmentImpl_ResponseAdapter.BroadcastFragment.toJson(writer, customScalarAdapters, value.broadcastFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object Transmission : Adapter<dk.tv2.tv2play.fragments.fragment.EventFragment.Transmission> {
    /**
     * Index order again drives the numbered branches below. Every field here is nullable, so any
     * subset of these keys, or none at all, still yields a Transmission.
     */
    val RESPONSE_NAMES: List<String> = listOf("imageUrl", "live", "programStart", "programStop", "title", "subPrograms")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EventFragment.Transmission {
      var imageUrl: String? = null
      var live: Boolean? = null
      var programStart: Int? = null
      var programStop: Int? = null
      var title: String? = null
      var subPrograms: List<dk.tv2.tv2play.fragments.fragment.EventFragment.SubProgram?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> live = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> programStart = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> programStop = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A nested list of SubProgram objects, with the same nullable list and element handling
          // as transmissions in EventFragment.
          5 -> subPrograms = SubProgram.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Null elements of subPrograms are removed, e.g. [s1, null] becomes [s1]. Other fields stay
      // null when their key was absent or held JSON null.
      return dk.tv2.tv2play.fragments.fragment.EventFragment.Transmission(
        imageUrl = imageUrl,
        live = live,
        programStart = programStart,
        programStop = programStop,
        title = title,
        subPrograms = subPrograms?.filterNotNull()
      )
    }

    /**
     * Every key is written, with JSON null for null fields, so the output has all six keys even
     * when the value came from an object that lacked some of them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.EventFragment.Transmission) {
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
      SubProgram.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.subPrograms)
    }
  }

  @StabilityInferred(parameters = 0)
  object SubProgram : Adapter<dk.tv2.tv2play.fragments.fragment.EventFragment.SubProgram> {
    /**
     * There is no __typename and no rewind here, so SubProgram is read in a single pass and any of
     * its fields may be absent.
     */
    val RESPONSE_NAMES: List<String> = listOf("live", "programStart", "programStop", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EventFragment.SubProgram {
      var live: Boolean? = null
      var programStart: Int? = null
      var programStop: Int? = null
      var title: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> live = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> programStart = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> programStop = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields not seen before the loop ended stay null.
      return dk.tv2.tv2play.fragments.fragment.EventFragment.SubProgram(
        live = live,
        programStart = programStart,
        programStop = programStop,
        title = title
      )
    }

    /**
     * Writes all four keys, null values included, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.EventFragment.SubProgram) {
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
