/*
 * Reads and writes the search query's response as a chain of nested objects: Data holds search,
 * search holds entities, and entities holds a nullable list of nullable nodes. Each fromJson loops
 * on selectName over its RESPONSE_NAMES, stores the single field it knows, and leaves the loop on
 * any other result. A field that is missing or JSON null therefore stays null. Each node is read
 * twice: once for __typename, then again from the start of the same object to fill the shallow
 * entity fragment.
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
import dk.tv2.tv2play.Play_android_mobile_searchQuery
import dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragmentImpl_ResponseAdapter

@StabilityInferred(parameters = 0)
public object Play_android_mobile_searchQuery_ResponseAdapter {
  /**
   * @return
   *   - search
   */
  @StabilityInferred(parameters = 0)
  public object Data : Adapter<Play_android_mobile_searchQuery.Data> {
    /**
     * The position in this list is what selectName returns, so "search" at index 0 is what selects
     * the 0 branch below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("search")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_searchQuery.Data {
      // This stays null when the response has no "search" key, and Data accepts that instead of
      // failing.
      var search: Play_android_mobile_searchQuery.Search? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the wrapper open and close the JSON object around Search, and nullable()
          // turns a JSON null into null without calling Search at all.
          0 -> search = Search.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return Play_android_mobile_searchQuery.Data(
        search = search,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_searchQuery.Data,
    ) {
      writer.name("search")
      // The key is written even when search is null, producing "search": null, so toJson keeps
      // every field that fromJson can read.
      Search.obj().nullable().toJson(writer, customScalarAdapters, value.search)
    }
  }

  /**
   * @return
   *   - entities
   */
  @StabilityInferred(parameters = 0)
  public object Search : Adapter<Play_android_mobile_searchQuery.Search> {
    public val RESPONSE_NAMES: List<String> = listOf("entities")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_searchQuery.Search {
      var entities: Play_android_mobile_searchQuery.Entities? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null entities object is kept as null, so a search with no entities object parses
          // without error.
          0 -> entities = Entities.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return Play_android_mobile_searchQuery.Search(
        entities = entities,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_searchQuery.Search,
    ) {
      writer.name("entities")
      Entities.obj().nullable().toJson(writer, customScalarAdapters,
          value.entities)
    }
  }

  /**
   * @return
   *   - nodes
   */
  @StabilityInferred(parameters = 0)
  public object Entities : Adapter<Play_android_mobile_searchQuery.Entities> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_searchQuery.Entities {
      var nodes: List<Play_android_mobile_searchQuery.Node?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that Node.fromJson can rewind it. For example,
          // [{...}, null] becomes a two-element list whose second entry is null, and a JSON null
          // for the whole array gives a null list.
          0 -> nodes = Node.obj(true).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Play_android_mobile_searchQuery.Entities(
        nodes = nodes,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_searchQuery.Entities,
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
  public object Node : Adapter<Play_android_mobile_searchQuery.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_searchQuery.Node {
      // This stays null only if the object has no "__typename" key, which makes the !! below fail.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding returns to the start of the buffered node object, so the fragment adapter sees
      // every field, including the ones the loop skipped. Without it, the fragment would start
      // reading at the end of the object.
      reader.rewind()
      val shallowEntityReflectedFragment =
          ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.fromJson(reader, customScalarAdapters)

      // __typename!! throws a NullPointerException when the node lacked "__typename", so that key
      // is required for every non-null node.
      return Play_android_mobile_searchQuery.Node(
        __typename = __typename!!,
        shallowEntityReflectedFragment = shallowEntityReflectedFragment,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_searchQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same node object after __typename, not into a nested
      // object, which matches how fromJson read them from one object.
      ShallowEntityReflectedFragmentImpl_ResponseAdapter.ShallowEntityReflectedFragment.toJson(writer, customScalarAdapters, value.shallowEntityReflectedFragment)
    }
  }
}
