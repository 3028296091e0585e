/*
 * Maps the JSON response of the entity playback query to its Kotlin model and back. Data reads
 * "tracking" and "entity", each through a buffered obj(true) adapter. The buffering is needed
 * because both Tracking and Entity rewind after reading __typename, so that a fragment adapter can
 * read the same object again. Tracking reads VodTrackingFragment only for the matching concrete
 * type, while Entity reads ShallowEntityReflectedFragment every time. On writing, each fragment's
 * fields go into the same JSON object after __typename.
 */
package dk.tv2.player.mobile.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import dk.tv2.player.mobile.Play_android_entityPlaybackQuery
import dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment
import dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragmentImpl_ResponseAdapter
import dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment
import dk.tv2.player.mobile.fragments.fragment.VodTrackingFragmentImpl_ResponseAdapter

@StabilityInferred(parameters = 1)
object Play_android_entityPlaybackQuery_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object Data : Adapter<Play_android_entityPlaybackQuery.Data> {
    /**
     * Index 0 is "tracking" and 1 is "entity", matching the when branches. Either key may be
     * missing, which leaves that field null.
     */
    val RESPONSE_NAMES: List<String> = listOf("tracking", "entity")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_entityPlaybackQuery.Data {
      var tracking: Play_android_entityPlaybackQuery.Tracking? = null
      var entity: Play_android_entityPlaybackQuery.Entity? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tracking = Tracking.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // This is buffered for the rewind in Entity.fromJson. A JSON null entity comes through
          // as null.
          1 -> entity = Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Play_android_entityPlaybackQuery.Data(
        tracking = tracking,
        entity = entity
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_entityPlaybackQuery.Data
    ) {
      writer.name("tracking")
      Tracking.obj(true).nullable().toJson(writer, customScalarAdapters, value.tracking)

      writer.name("entity")
      // Both fields are written even when null, as explicit JSON null.
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  @StabilityInferred(parameters = 0)
  object Tracking : Adapter<Play_android_entityPlaybackQuery.Tracking> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_entityPlaybackQuery.Tracking {
      var __typename: String? = null

      var vodTrackingFragment: VodTrackingFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A tracking object without __typename throws IllegalStateException before the fragment is
      // considered.
      check(__typename != null) { "__typename was not found" }

      // The fragment is only read when the concrete type is VodTracking
      if (possibleTypes("VodTracking").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The rewind goes back to the start of this tracking object, so the VodTrackingFragment
        // adapter reads its fields from the same level as __typename. For any __typename other
        // than VodTracking, the reader is not rewound and vodTrackingFragment stays null.
        reader.rewind()
        vodTrackingFragment = VodTrackingFragmentImpl_ResponseAdapter.VodTrackingFragment.fromJson(reader, customScalarAdapters)
      }

      return Play_android_entityPlaybackQuery.Tracking(
        `__typename` = __typename,
        vodTrackingFragment = vodTrackingFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_entityPlaybackQuery.Tracking
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // When vodTrackingFragment is null, only __typename is written. Otherwise the fragment's
      // fields follow it in the same object.
      when (val item = value.vodTrackingFragment) {
        is VodTrackingFragment -> VodTrackingFragmentImpl_ResponseAdapter.VodTrackingFragment.toJson(writer, customScalarAdapters, item)
        else -> Unit
      }
    }
  }

  @StabilityInferred(parameters = 0)
  object Entity : Adapter<Play_android_entityPlaybackQuery.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_entityPlaybackQuery.Entity {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no type check here. Every entity, whatever its __typename, is read again from its
      // start by the ShallowEntityReflectedFragment adapter.
      var shallowEntityReflectedFragment: ShallowEntityReflectedFragment?
      reader.rewind()
      shallowEntityReflectedFragment = ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.fromJson(reader, customScalarAdapters)

      // If __typename was absent, the !! throws NullPointerException here, only after the fragment
      // has already been read.
      return Play_android_entityPlaybackQuery.Entity(
        `__typename` = __typename!!,
        shallowEntityReflectedFragment = shallowEntityReflectedFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_entityPlaybackQuery.Entity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Unlike the tracking fragment, this is called unconditionally, writing the fragment's
      // fields into the same object after __typename.
      ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.toJson(writer, customScalarAdapters, value.shallowEntityReflectedFragment)
    }
  }
}
