/*
 * Reads and writes the JSON response of the season episodes query, one adapter for each level of
 * nesting. Data holds an optional season, Season holds an optional episodes object, Episodes holds
 * an optional list of optional nodes, and each Node pairs its __typename with an episode fragment.
 * Each fromJson loops on reader.selectName until selectName returns anything other than 0, so a
 * key that never appears leaves its field null. Each toJson writes the same keys in the same
 * nesting, which lets a response be read and written back in the same shape.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import dk.tv2.play.Play_android_season_episodesQuery
import dk.tv2.play.fragments.fragment.EpisodeFragmentImpl_ResponseAdapter

object Play_android_season_episodesQuery_ResponseAdapter {
  /**
   * @return [Data]
   */
  object Data : Adapter<Play_android_season_episodesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_season_episodesQuery.Data {
      var _season: Play_android_season_episodesQuery.Season? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for season yields null through nullable(), and an object is handed to
          // Season.fromJson, which then looks for its own episodes key.
          0 -> _season = Season.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_season_episodesQuery.Data(
        season = _season
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_season_episodesQuery.Data) {
      writer.name("season")
      Season.obj().nullable().toJson(writer, customScalarAdapters, value.season)
    }

    val RESPONSE_NAMES: List<String> = listOf("season")
  }

  /**
   * @return [Season]
   */
  object Season : Adapter<Play_android_season_episodesQuery.Season> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_season_episodesQuery.Season {
      var _episodes: Play_android_season_episodesQuery.Episodes? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 is the only match because RESPONSE_NAMES holds the single name episodes, and a
          // missing or null episodes value leaves the field null.
          0 -> _episodes = Episodes.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_season_episodesQuery.Season(
        episodes = _episodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_season_episodesQuery.Season) {
      writer.name("episodes")
      Episodes.obj().nullable().toJson(writer, customScalarAdapters, value.episodes)
    }

    val RESPONSE_NAMES: List<String> = listOf("episodes")
  }

  /**
   * @return [Episodes]
   */
  object Episodes : Adapter<Play_android_season_episodesQuery.Episodes> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_season_episodesQuery.Episodes {
      var _nodes: List<Play_android_season_episodesQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each node object so that Node.fromJson can call reader.rewind() and
          // read the same fields a second time. A null list gives null, and null entries stay null
          // inside the list, so a list of three with one null keeps three slots.
          0 -> _nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_season_episodesQuery.Episodes(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_season_episodesQuery.Episodes) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }

    val RESPONSE_NAMES: List<String> = listOf("nodes")
  }

  /**
   * @return [Node]
   */
  object Node : Adapter<Play_android_season_episodesQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_season_episodesQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the start of the node object so the fragment adapter sees every field,
      // including any that came before __typename. Without obj(true) at the call sites this rewind
      // would have no buffered copy to go back to.
      reader.rewind()
      val episodeFragment = EpisodeFragmentImpl_ResponseAdapter.EpisodeFragment.fromJson(reader, customScalarAdapters)
      // __typename must have been present in the node object. If it was absent, the !! throws a
      // NullPointerException before any Node is built.
      return Play_android_season_episodesQuery.Node(
          __typename!!,
        episodeFragment = episodeFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_season_episodesQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
      // No name is written here. The fragment's fields go straight into the same object after
      // __typename, which mirrors how fromJson read both from one object.
      EpisodeFragmentImpl_ResponseAdapter.EpisodeFragment.toJson(writer, customScalarAdapters, value.episodeFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
