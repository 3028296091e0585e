/*
 * Reads and writes the response of the season episodes query: Data holds a season, the season
 * holds episodes, and the episodes hold a nullable list of nullable nodes. Each level loops on
 * selectName over its own RESPONSE_NAMES and stops on any result other than 0, so an absent or
 * null field yields null rather than an error. Each node first collects __typename, then rewinds
 * its buffered object so the episode fragment can parse the same fields. Writing retraces the same
 * path, emitting every key even when its value is null.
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
import dk.tv2.tv2play.Play_android_mobile_season_episodesQuery
import dk.tv2.tv2play.fragments.fragment.EpisodeFragmentImpl_ResponseAdapter

@StabilityInferred(parameters = 0)
public object Play_android_mobile_season_episodesQuery_ResponseAdapter {
  /**
   * @return
   *   - season
   */
  @StabilityInferred(parameters = 0)
  public object Data : Adapter<Play_android_mobile_season_episodesQuery.Data> {
    /**
     * selectName returns an index into this list, and index 0 is the only one handled below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("season")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_season_episodesQuery.Data {
      var season: Play_android_mobile_season_episodesQuery.Season? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null season is returned as null, because nullable() checks for it before
          // Season's adapter runs.
          0 -> season = Season.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return Play_android_mobile_season_episodesQuery.Data(
        season = season,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_season_episodesQuery.Data,
    ) {
      writer.name("season")
      // A null season is written as "season": null rather than being omitted.
      Season.obj().nullable().toJson(writer, customScalarAdapters, value.season)
    }
  }

  /**
   * @return
   *   - episodes
   */
  @StabilityInferred(parameters = 0)
  public object Season : Adapter<Play_android_mobile_season_episodesQuery.Season> {
    public val RESPONSE_NAMES: List<String> = listOf("episodes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_season_episodesQuery.Season {
      var episodes: Play_android_mobile_season_episodesQuery.Episodes? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing "episodes" key leaves episodes null, and the Season is still built.
          0 -> episodes = Episodes.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return Play_android_mobile_season_episodesQuery.Season(
        episodes = episodes,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_season_episodesQuery.Season,
    ) {
      writer.name("episodes")
      // obj() opens and closes the episodes object around the Episodes adapter's names and values.
      Episodes.obj().nullable().toJson(writer, customScalarAdapters,
          value.episodes)
    }
  }

  /**
   * @return
   *   - nodes
   */
  @StabilityInferred(parameters = 0)
  public object Episodes : Adapter<Play_android_mobile_season_episodesQuery.Episodes> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_season_episodesQuery.Episodes {
      var nodes: List<Play_android_mobile_season_episodesQuery.Node?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true flag buffers each node object so that it can be reread after __typename is
          // taken. A null array entry stays null in the list, and a null array gives a null list.
          0 -> nodes = Node.obj(true).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Play_android_mobile_season_episodesQuery.Episodes(
        nodes = nodes,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_season_episodesQuery.Episodes,
    ) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * @return
   *   - __typename
   */
  @StabilityInferred(parameters = 0)
  public object Node : Adapter<Play_android_mobile_season_episodesQuery.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_season_episodesQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is the only key this loop keeps, and every other key is left for the
          // fragment pass after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // This rewind depends on the buffering requested by obj(true) in Episodes. It resets the
      // reader to the node's first field, so the episode fragment reads the whole object.
      reader.rewind()
      val episodeFragment = EpisodeFragmentImpl_ResponseAdapter.EpisodeFragment.fromJson(reader, customScalarAdapters)

      // A node without "__typename" makes the !! below throw a NullPointerException instead of
      // producing a Node.
      return Play_android_mobile_season_episodesQuery.Node(
        __typename = __typename!!,
        episodeFragment = episodeFragment,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_season_episodesQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adds its fields to the node object already holding __typename, mirroring the
      // single-object read in fromJson.
      EpisodeFragmentImpl_ResponseAdapter.EpisodeFragment.toJson(writer,
          customScalarAdapters, value.episodeFragment)
    }
  }
}
