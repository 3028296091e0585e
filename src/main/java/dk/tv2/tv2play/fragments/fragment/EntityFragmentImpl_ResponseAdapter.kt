/*
 * Reads and writes the JSON of an entity object and its nested parts as EntityFragment model
 * values, using one stateless Adapter object per model type, so the adapters call each other in
 * the same nesting as the JSON. EntityFragment.fromJson is the entry point. A first pass collects
 * the shared fields, then __typename selects one of six type-specific adapters, which rewind the
 * reader and read that type's art fields from the same object. The Node, PresentationArt and
 * Teaser1 adapters use the same read-then-rewind pattern to pass the whole object to another
 * fragment's adapter, so these objects must be read through a buffered obj(true) reader. Each
 * toJson writes only names and values; the enclosing braces come from the obj() wrapper that calls
 * it.
 */
package dk.tv2.tv2play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import dk.tv2.tv2play.type.EntityType
import dk.tv2.tv2play.type.adapter.EntityType_ResponseAdapter

/**
 * Holds no state of its own, so any adapter here can be used from any number of readers and
 * writers at once. Adapters are paired by suffix: ArtN holds a list of NodeN and is read by the
 * Nth On adapter, which also uses PresentationArtN. N runs from empty through 5, for Broadcast,
 * Episode, Event, Movie, Program and Series in that order.
 */
public object EntityFragmentImpl_ResponseAdapter {
  /**
   * Converts the art object read by OnBroadcast, which has just one field, an optional list of
   * Node entries.
   */
  public object Art : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.Art> {
    /**
     * The position of each name here is the number that selectName returns for it, so the when
     * branch numbers below must keep the same order as this list.
     */
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    /**
     * Collects fields into local variables as they appear, in any order in the JSON, and builds
     * the model only after the object's fields are used up. A field that never appears keeps its
     * initial null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.Art {
      var _nodes:  List<dk.tv2.tv2play.fragments.fragment.EntityFragment.Node?>? = null
      // The loop only ends through the else branch, which is taken when selectName returns a value
      // that is not an index into RESPONSE_NAMES. That happens once the object has no more fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each node because Node.fromJson rewinds. The list itself may be null
          // and so may each entry, so {"nodes":[null,{...}]} reads as a two-element list whose
          // first entry is null, dropped below.
          0 -> _nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The null list entries are removed here but a null or absent list stays null. For example,
      // [null, {...}, null] gives a list of one Node, [] gives an empty list, and a missing
      // "nodes" gives null.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.Art(
        nodes = _nodes?.filterNotNull()
      )
    }

    /**
     * Writes the field name and value without opening or closing an object. The Art.obj() call in
     * OnBroadcast.toJson supplies the braces around it.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.Art,
    ) {
      writer.name("nodes")
      // The entries were filtered on read, so a list that arrived as [null, {...}] is written back
      // with one element, not two.
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Same shape as Art, but its entries are Node1 and it is read only from OnEpisode, so it
   * produces a distinct model type.
   */
  public object Art1 : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.Art1> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.Art1 {
      var _nodes:  List<dk.tv2.tv2play.fragments.fragment.EntityFragment.Node1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node1.fromJson also rewinds, so each entry is buffered here as well. A null list or
          // null entries behave as they do in Art.
          0 -> _nodes = Node1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A null entry in the incoming list is dropped, and a null or absent "nodes" stays null.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.Art1(
        nodes = _nodes?.filterNotNull()
      )
    }

    /**
     * Writes only the "nodes" field. OnEpisode.toJson wraps it with Art1.obj(), which adds the
     * braces.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.Art1,
    ) {
      writer.name("nodes")
      Node1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Converts the art object read by OnEvent, which holds an optional list of Node2 entries.
   */
  public object Art2 : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.Art2> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.Art2 {
      var _nodes:  List<dk.tv2.tv2play.fragments.fragment.EntityFragment.Node2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering per entry lets Node2.fromJson rewind to the start of its own object without
          // affecting the list position.
          0 -> _nodes = Node2.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "nodes" field, a JSON null and an empty array give null, null and an empty list.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.Art2(
        nodes = _nodes?.filterNotNull()
      )
    }

    /**
     * Its output mirrors its input field for field, except that null entries dropped on read are
     * not written back.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.Art2,
    ) {
      writer.name("nodes")
      Node2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Converts the art object read by OnMovie, which holds an optional list of Node3 entries.
   */
  public object Art3 : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.Art3> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    /**
     * Reads with the same loop as the other Art adapters. Any field other than "nodes" is skipped
     * by selectName and never stored.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.Art3 {
      var _nodes:  List<dk.tv2.tv2play.fragments.fragment.EntityFragment.Node3?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _nodes = Node3.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The list stored in the model never contains null, although the JSON array may.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.Art3(
        nodes = _nodes?.filterNotNull()
      )
    }

    /**
     * The "nodes" value goes through the same buffered, nullable list adapter that was used to
     * read it.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.Art3,
    ) {
      writer.name("nodes")
      Node3.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Converts the art object read by OnProgram, which holds an optional list of Node4 entries.
   */
  public object Art4 : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.Art4> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.Art4 {
      var _nodes:  List<dk.tv2.tv2play.fragments.fragment.EntityFragment.Node4?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each non-null entry is read by Node4.fromJson, which reads its __typename and then
          // rewinds into ArtFragment, hence obj(true).
          0 -> _nodes = Node4.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nulls inside the array are removed, so [{...}, null] becomes a one-entry list.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.Art4(
        nodes = _nodes?.filterNotNull()
      )
    }

    /**
     * Writes "nodes" even when it is null, as a JSON null, because the list adapter is wrapped in
     * nullable().
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.Art4,
    ) {
      writer.name("nodes")
      Node4.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Converts the art object read by OnSeries, which holds an optional list of Node5 entries.
   */
  public object Art5 : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.Art5> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.Art5 {
      var _nodes:  List<dk.tv2.tv2play.fragments.fragment.EntityFragment.Node5?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null in place of the array is accepted by the outer nullable() and leaves
          // _nodes null.
          0 -> _nodes = Node5.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing list and a JSON null list give the same model value, null.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.Art5(
        nodes = _nodes?.filterNotNull()
      )
    }

    /**
     * Writes only the one field. OnSeries.toJson writes the enclosing object through Art5.obj().
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.Art5,
    ) {
      writer.name("nodes")
      Node5.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Converts the detailsView object, whose only field is an optional description string.
   */
  public object DetailsView : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.DetailsView> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.DetailsView {
      var _description:  String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both an absent "description" and "description": null leave the value null, so the
          // model cannot tell the two apart.
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.DetailsView(
        description = _description
      )
    }

    /**
     * Always writes "description", as JSON null when the value is null, so an absent field comes
     * back out as an explicit null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.DetailsView,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Converts the entity object nested inside Referred into guid, type and teaser, all of them
   * optional.
   */
  public object Entity : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.Entity> {
    /**
     * Branch 0 reads guid, 1 reads type and 2 reads teaser. A new field must be appended here and
     * given the next branch number.
     */
    public val RESPONSE_NAMES: List<String> = listOf("guid", "type", "teaser")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.Entity {
      var _guid:  String? = null
      var _type:  EntityType? = null
      var _teaser:  dk.tv2.tv2play.fragments.fragment.EntityFragment.Teaser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The enum value goes through EntityType_ResponseAdapter, and nullable() lets a JSON
          // null become a null type.
          1 -> _type = EntityType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Teaser.fromJson never rewinds, so the plain obj() wrapper is enough here, unlike the
          // buffered obj(true) that Teaser1 needs.
          2 -> _teaser = Teaser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing fields stay null; nothing in this adapter throws because a field is absent.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.Entity(
        guid = _guid,
        type = _type,
        teaser = _teaser
      )
    }

    /**
     * Writes guid, type and teaser in that fixed order. A null teaser is written as JSON null, not
     * left out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.Entity,
    ) {
      writer.name("guid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("type")
      EntityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("teaser")
      Teaser.obj().nullable().toJson(writer, customScalarAdapters, value.teaser)
    }
  }

  /**
   * Converts the top-level entity object. It reads the shared fields first, then the fields of the
   * one inline fragment chosen by __typename.
   */
  public object EntityFragment : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment> {
    /**
     * Thirteen names with indices 0 to 12. Fields that belong only to the inline fragments, such
     * as "art" and "presentationArt", are deliberately left out, so the first pass skips them.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "description", "type", "guid", "title", "presentationTitle", "presentationSubtitle", "detailsView", "referred", "references", "teaser", "tags")

    /**
     * Requires a reader that can rewind, because each matching type check below restarts reading
     * this same object. A reader that cannot rewind cannot serve the fragment step.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment {
      var __typename:  String? = null
      var _id:  String? = null
      var _description:  String? = null
      var _type:  EntityType? = null
      var _guid:  String? = null
      var _title:  String? = null
      var _presentationTitle:  String? = null
      var _presentationSubtitle:  String? = null
      var _detailsView:  dk.tv2.tv2play.fragments.fragment.EntityFragment.DetailsView? = null
      var _referred:  dk.tv2.tv2play.fragments.fragment.EntityFragment.Referred? = null
      var _references:  dk.tv2.tv2play.fragments.fragment.EntityFragment.References? = null
      var _teaser:  dk.tv2.tv2play.fragments.fragment.EntityFragment.Teaser1? = null
      var _tags:  List<String?>? = null
      // First pass over the object. It stores the thirteen shared fields and skips everything
      // else, leaving the reader at the end of the object's fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter does not take a JSON null. An absent __typename is not caught here; it
          // leaves the variable null, which the check below turns into an error.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Read as non-nullable, but its absence is detected only later, by the id!! when the
          // model is built.
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _type = EntityType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> _guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _presentationTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _presentationSubtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _detailsView = DetailsView.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> _referred = Referred.obj().nullable().fromJson(reader, customScalarAdapters)
          // No nullable() wrapper is used, because references is required in the model. An absent
          // field is caught by references!! below.
          10 -> _references = References.obj().fromJson(reader, customScalarAdapters)
          // Teaser1.fromJson rewinds to read its __typename again for EntityTeaserFragment, so the
          // teaser object is buffered with obj(true).
          11 -> _teaser = Teaser1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Unlike the art node lists, null entries in tags are kept. For example, ["a", null]
          // stays a two-element list.
          12 -> _tags = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each inline fragment starts as null and is set only when its type check passes, so types
      // that do not match stay null in the result.
      var onBroadcast: dk.tv2.tv2play.fragments.fragment.EntityFragment.OnBroadcast? = null
      var onEpisode: dk.tv2.tv2play.fragments.fragment.EntityFragment.OnEpisode? = null
      var onEvent: dk.tv2.tv2play.fragments.fragment.EntityFragment.OnEvent? = null
      var onMovie: dk.tv2.tv2play.fragments.fragment.EntityFragment.OnMovie? = null
      var onProgram: dk.tv2.tv2play.fragments.fragment.EntityFragment.OnProgram? = null
      var onSeries: dk.tv2.tv2play.fragments.fragment.EntityFragment.OnSeries? = null
      // Copied to a local val so that it is smart-cast to a non-null String after the check and
      // can be passed to evaluate and into the model.
      val condition = __typename
      // Without a __typename no inline fragment can be chosen, so reading fails here with an
      // IllegalStateException from error().
      if (condition == null) {
        error("__typename was not found")
      }
      // Each check names a different single type, and condition is one string, so at most one of
      // the six checks can pass for a given object.
      if (possibleTypes("Broadcast").evaluate(customScalarAdapters.adapterContext.variables(), condition, customScalarAdapters.adapterContext, null)) {
        // The first pass has already consumed every field. rewind() returns the reader to the
        // object's first field so that OnBroadcast can find "art" and "presentationArt", which the
        // first pass skipped.
        reader.rewind()
        onBroadcast = OnBroadcast.fromJson(reader, customScalarAdapters)
      }
      // Runs independently of the Broadcast check, so the order of these blocks does not change
      // which fragment is filled.
      if (possibleTypes("Episode").evaluate(customScalarAdapters.adapterContext.variables(), condition, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEpisode = OnEpisode.fromJson(reader, customScalarAdapters)
      }
      // On a match, OnEvent reads from a freshly rewound reader, so it does not depend on where
      // the previous block left the reader.
      if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), condition, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEvent = OnEvent.fromJson(reader, customScalarAdapters)
      }
      // Worked case: for {"__typename":"Movie","id":"m1","references":{...},"art":{"nodes":[]}},
      // only this check passes. The reader rewinds and onMovie becomes OnMovie with an empty nodes
      // list, while the other five stay null.
      if (possibleTypes("Movie").evaluate(customScalarAdapters.adapterContext.variables(), condition, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMovie = OnMovie.fromJson(reader, customScalarAdapters)
      }
      // Each passing check leaves the reader after the last field it visits, which is why every
      // block rewinds before it reads instead of relying on the previous position.
      if (possibleTypes("Program").evaluate(customScalarAdapters.adapterContext.variables(), condition, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onProgram = OnProgram.fromJson(reader, customScalarAdapters)
      }
      // A __typename outside these six names, such as an unrecognised type, passes no check. The
      // result then has all six inline fragments null but is otherwise complete.
      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), condition, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }
      // id!! and references!! throw NullPointerException when those fields were absent. This
      // happens only after the type checks, so a failing OnX read surfaces first.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment(
        __typename = condition,
        id = _id!!,
        description = _description,
        type = _type,
        guid = _guid,
        title = _title,
        presentationTitle = _presentationTitle,
        presentationSubtitle = _presentationSubtitle,
        detailsView = _detailsView,
        referred = _referred,
        references = _references!!,
        teaser = _teaser,
        tags = _tags,
        onBroadcast = onBroadcast,
        onEpisode = onEpisode,
        onEvent = onEvent,
        onMovie = onMovie,
        onProgram = onProgram,
        onSeries = onSeries
      )
    }

    /**
     * Writes into an object the caller has already opened: the shared fields first, then the
     * fields of each non-null inline fragment, all at the same level.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment,
    ) {
      // __typename is written first, in the same position it is read from, so a reader that reads
      // this output can select the type again.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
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
      writer.name("presentationTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.presentationTitle)
      writer.name("presentationSubtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.presentationSubtitle)
      writer.name("detailsView")
      // Nullable nested objects are written as JSON null when absent, so every shared field name
      // appears in the output.
      DetailsView.obj().nullable().toJson(writer, customScalarAdapters, value.detailsView)
      writer.name("referred")
      Referred.obj().nullable().toJson(writer, customScalarAdapters, value.referred)
      writer.name("references")
      // References is required, so it is written with a plain obj() and no null handling.
      References.obj().toJson(writer, customScalarAdapters, value.references)
      writer.name("teaser")
      // The teaser is written through the same buffered wrapper used to read it, so a round trip
      // uses matching adapters.
      Teaser1.obj(true).nullable().toJson(writer, customScalarAdapters, value.teaser)
      writer.name("tags")
      // Null entries inside tags are written as JSON nulls, keeping the list length that was read.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tags)
      // OnBroadcast writes "art" and "presentationArt" directly into this object, not under a
      // nested key, which matches how they were read from the same object.
      if (value.onBroadcast != null) {
        OnBroadcast.toJson(writer, customScalarAdapters, value.onBroadcast)
      }
      // Each inline fragment is checked separately. A value read by fromJson has at most one of
      // them set, so at most one writes its fields.
      if (value.onEpisode != null) {
        OnEpisode.toJson(writer, customScalarAdapters, value.onEpisode)
      }
      if (value.onEvent != null) {
        OnEvent.toJson(writer, customScalarAdapters, value.onEvent)
      }
      if (value.onMovie != null) {
        OnMovie.toJson(writer, customScalarAdapters, value.onMovie)
      }
      if (value.onProgram != null) {
        OnProgram.toJson(writer, customScalarAdapters, value.onProgram)
      }
      if (value.onSeries != null) {
        OnSeries.toJson(writer, customScalarAdapters, value.onSeries)
      }
    }
  }

  /**
   * Reads one art node. It first reads __typename, then lets ArtFragment read the whole node again
   * from its start.
   */
  public object Node : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.Node {
      var __typename:  String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Restarts this node's object so that ArtFragment sees every field, including __typename.
      // This only works because Art reads each node through obj(true).
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.Node(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    /**
     * Writes __typename, then ArtFragment's fields, into the same node object opened by the
     * caller's obj wrapper.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Same read-then-rewind pattern as Node, producing Node1 for the Episode art list.
   */
  public object Node1 : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.Node1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.Node1 {
      var __typename:  String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needs the buffered reader supplied by Art1's obj(true) list wrapper.
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.Node1(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    /**
     * Output has the same layout as Node: __typename first, then the ArtFragment fields at the
     * same level.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.Node1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Same read-then-rewind pattern as Node, producing Node2 for the Event art list.
   */
  public object Node2 : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.Node2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.Node2 {
      var __typename:  String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind ArtFragment would start after __typename and miss that field.
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.Node2(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    /**
     * The ArtFragment fields follow __typename inside the node object and are not nested under a
     * key.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.Node2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Same read-then-rewind pattern as Node, producing Node3 for the Movie art list.
   */
  public object Node3 : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.Node3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.Node3 {
      var __typename:  String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The object is read twice in total: once for __typename and once by ArtFragment.
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.Node3(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    /**
     * Writes the node as __typename plus the ArtFragment fields, which is the shape fromJson
     * reads.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.Node3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Same read-then-rewind pattern as Node, producing Node4 for the Program art list.
   */
  public object Node4 : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.Node4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.Node4 {
      var __typename:  String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)
      // __typename!! is checked only after both passes, so an ArtFragment failure is reported
      // before a missing __typename.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.Node4(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    /**
     * Mirrors Node4.fromJson: __typename first, then the ArtFragment fields in the same object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.Node4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Same read-then-rewind pattern as Node, producing Node5 for the Series art list.
   */
  public object Node5 : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.Node5> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.Node5 {
      var __typename:  String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Buffering comes from Art5's obj(true) list entries; without it this rewind cannot restart
      // the node.
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.Node5(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    /**
     * Writes the node's fields but no braces; Art5's list adapter opens and closes each entry.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.Node5,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Reads the Broadcast-only fields from the rewound entity object. Every shared field is skipped
   * because only "art" and "presentationArt" are listed.
   */
  public object OnBroadcast : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.OnBroadcast> {
    public val RESPONSE_NAMES: List<String> = listOf("art", "presentationArt")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.OnBroadcast {
      var _art:  dk.tv2.tv2play.fragments.fragment.EntityFragment.Art? = null
      var _presentationArt:  dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Art.fromJson does not rewind, so its object is not buffered as a whole; only its list
          // entries are buffered.
          0 -> _art = Art.obj().fromJson(reader, customScalarAdapters)
          // PresentationArt.fromJson rewinds, so this object is buffered with obj(true), and
          // nullable() lets it be absent or JSON null.
          1 -> _presentationArt = PresentationArt.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // art is required. A Broadcast object without "art" makes art!! throw NullPointerException
      // and the whole entity read fails.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.OnBroadcast(
        art = _art!!,
        presentationArt = _presentationArt
      )
    }

    /**
     * Writes only the two art fields. __typename and the shared fields come from
     * EntityFragment.toJson, which calls this inside the same object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.OnBroadcast,
    ) {
      writer.name("art")
      Art.obj().toJson(writer, customScalarAdapters, value.art)
      writer.name("presentationArt")
      PresentationArt.obj(true).nullable().toJson(writer, customScalarAdapters, value.presentationArt)
    }
  }

  /**
   * Reads the Episode-only fields, "art" as Art1 and "presentationArt" as PresentationArt1, from
   * the rewound entity object.
   */
  public object OnEpisode : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.OnEpisode> {
    public val RESPONSE_NAMES: List<String> = listOf("art", "presentationArt")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.OnEpisode {
      var _art:  dk.tv2.tv2play.fragments.fragment.EntityFragment.Art1? = null
      var _presentationArt:  dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _art = Art1.obj().fromJson(reader, customScalarAdapters)
          // Like OnBroadcast, presentationArt may be absent or null, while art below is required.
          1 -> _presentationArt = PresentationArt1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // art!! fails when an Episode entity has no "art" field.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.OnEpisode(
        art = _art!!,
        presentationArt = _presentationArt
      )
    }

    /**
     * Appends its fields to the entity object being written, after the shared fields.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.OnEpisode,
    ) {
      writer.name("art")
      Art1.obj().toJson(writer, customScalarAdapters, value.art)
      writer.name("presentationArt")
      PresentationArt1.obj(true).nullable().toJson(writer, customScalarAdapters, value.presentationArt)
    }
  }

  /**
   * Reads the Event-only fields, "art" as Art2 and "presentationArt" as PresentationArt2, from the
   * rewound entity object.
   */
  public object OnEvent : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.OnEvent> {
    public val RESPONSE_NAMES: List<String> = listOf("art", "presentationArt")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.OnEvent {
      var _art:  dk.tv2.tv2play.fragments.fragment.EntityFragment.Art2? = null
      var _presentationArt:  dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _art = Art2.obj().fromJson(reader, customScalarAdapters)
          1 -> _presentationArt = PresentationArt2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "art" throws NullPointerException here; a missing presentationArt becomes null.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.OnEvent(
        art = _art!!,
        presentationArt = _presentationArt
      )
    }

    /**
     * Writes "art" through a plain obj() and "presentationArt" through the buffered nullable
     * wrapper, the same adapters used to read them.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.OnEvent,
    ) {
      writer.name("art")
      Art2.obj().toJson(writer, customScalarAdapters, value.art)
      writer.name("presentationArt")
      PresentationArt2.obj(true).nullable().toJson(writer, customScalarAdapters, value.presentationArt)
    }
  }

  /**
   * Reads the Movie-only fields, "art" as Art3 and "presentationArt" as PresentationArt3, from the
   * rewound entity object.
   */
  public object OnMovie : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.OnMovie> {
    public val RESPONSE_NAMES: List<String> = listOf("art", "presentationArt")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.OnMovie {
      var _art:  dk.tv2.tv2play.fragments.fragment.EntityFragment.Art3? = null
      var _presentationArt:  dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _art = Art3.obj().fromJson(reader, customScalarAdapters)
          1 -> _presentationArt = PresentationArt3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only art is required. For {"art":{"nodes":null}} the result has art with nodes null and
      // presentationArt null.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.OnMovie(
        art = _art!!,
        presentationArt = _presentationArt
      )
    }

    /**
     * Writes both fields, with presentationArt as JSON null when absent.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.OnMovie,
    ) {
      writer.name("art")
      Art3.obj().toJson(writer, customScalarAdapters, value.art)
      writer.name("presentationArt")
      PresentationArt3.obj(true).nullable().toJson(writer, customScalarAdapters, value.presentationArt)
    }
  }

  /**
   * Reads the Program-only fields, "art" as Art4 and "presentationArt" as PresentationArt4, from
   * the rewound entity object.
   */
  public object OnProgram : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.OnProgram> {
    public val RESPONSE_NAMES: List<String> = listOf("art", "presentationArt")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.OnProgram {
      var _art:  dk.tv2.tv2play.fragments.fragment.EntityFragment.Art4? = null
      var _presentationArt:  dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt4? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _art = Art4.obj().fromJson(reader, customScalarAdapters)
          1 -> _presentationArt = PresentationArt4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // art!! fails for a Program entity whose JSON has no "art" field.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.OnProgram(
        art = _art!!,
        presentationArt = _presentationArt
      )
    }

    /**
     * Its fields land in the entity object next to the shared fields written by
     * EntityFragment.toJson.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.OnProgram,
    ) {
      writer.name("art")
      Art4.obj().toJson(writer, customScalarAdapters, value.art)
      writer.name("presentationArt")
      PresentationArt4.obj(true).nullable().toJson(writer, customScalarAdapters, value.presentationArt)
    }
  }

  /**
   * Reads the Series-only fields, "art" as Art5 and "presentationArt" as PresentationArt5, from
   * the rewound entity object.
   */
  public object OnSeries : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.OnSeries> {
    public val RESPONSE_NAMES: List<String> = listOf("art", "presentationArt")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.OnSeries {
      var _art:  dk.tv2.tv2play.fragments.fragment.EntityFragment.Art5? = null
      var _presentationArt:  dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt5? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _art = Art5.obj().fromJson(reader, customScalarAdapters)
          1 -> _presentationArt = PresentationArt5.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A Series entity without "art" fails here with NullPointerException.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.OnSeries(
        art = _art!!,
        presentationArt = _presentationArt
      )
    }

    /**
     * Writes the two Series fields into the entity object that the caller has open.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.OnSeries,
    ) {
      writer.name("art")
      Art5.obj().toJson(writer, customScalarAdapters, value.art)
      writer.name("presentationArt")
      PresentationArt5.obj(true).nullable().toJson(writer, customScalarAdapters, value.presentationArt)
    }
  }

  /**
   * Reads the presentationArt object for Broadcast: __typename first, then a rewind so ArtFragment
   * reads the whole object.
   */
  public object PresentationArt : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt {
      var __typename:  String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Requires the buffered reader that OnBroadcast provides through obj(true).
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    /**
     * Writes __typename, then the ArtFragment fields at the same level.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Reads the presentationArt object for Episode with the same rewind pattern as PresentationArt.
   */
  public object PresentationArt1 : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt1 {
      var __typename:  String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws when the object has no __typename.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt1(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    /**
     * Output shape matches what fromJson reads, so a written value can be read back by the same
     * adapter.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Reads the presentationArt object for Event with the same rewind pattern as PresentationArt.
   */
  public object PresentationArt2 : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt2 {
      var __typename:  String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without rewinding, ArtFragment would begin after the fields already consumed and miss
      // them.
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt2(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    /**
     * Writes __typename followed by the ArtFragment fields.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Reads the presentationArt object for Movie with the same rewind pattern as PresentationArt.
   */
  public object PresentationArt3 : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt3 {
      var __typename:  String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)
      // ArtFragment has already read the object by the time the missing-__typename check runs.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt3(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    /**
     * Writes the object's fields without braces; OnMovie's obj(true) wrapper adds them.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Reads the presentationArt object for Program with the same rewind pattern as PresentationArt.
   */
  public object PresentationArt4 : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt4 {
      var __typename:  String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Works only because OnProgram reads this object through obj(true).
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt4(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    /**
     * Writes __typename followed by the ArtFragment fields.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Reads the presentationArt object for Series with the same rewind pattern as PresentationArt.
   */
  public object PresentationArt5 : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt5> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt5 {
      var __typename:  String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Restarts the buffered object so ArtFragment reads it from its first field.
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt5(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    /**
     * The written shape matches what fromJson reads.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.PresentationArt5,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Converts the required references object, which has two required strings, guid and web, and one
   * optional string, whatson.
   */
  public object References : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.References> {
    public val RESPONSE_NAMES: List<String> = listOf("guid", "web", "whatson")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.References {
      var _guid:  String? = null
      var _web:  String? = null
      var _whatson:  String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads guid and web as non-null strings. Absence is caught only at the !!
          // checks below.
          0 -> _guid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _web = StringAdapter.fromJson(reader, customScalarAdapters)
          // whatson may be absent or JSON null, and both cases give null.
          2 -> _whatson = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // guid!! or web!! throws NullPointerException when either field is missing, which fails the
      // whole entity read.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.References(
        guid = _guid!!,
        web = _web!!,
        whatson = _whatson
      )
    }

    /**
     * Writes all three fields, with whatson as JSON null when it is null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.References,
    ) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("web")
      StringAdapter.toJson(writer, customScalarAdapters, value.web)
      writer.name("whatson")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.whatson)
    }
  }

  /**
   * Converts referred, which holds an optional nested entity and optional start and stop numbers.
   */
  public object Referred : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.Referred> {
    public val RESPONSE_NAMES: List<String> = listOf("entity", "start", "stop")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.Referred {
      var _entity:  dk.tv2.tv2play.fragments.fragment.EntityFragment.Entity? = null
      var _start:  Double? = null
      var _stop:  Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Entity.fromJson does not rewind, so a plain obj() is enough. A JSON null entity gives
          // null.
          0 -> _entity = Entity.obj().nullable().fromJson(reader, customScalarAdapters)
          // start and stop are read as Double, so a JSON number such as 90 becomes 90.0. Absent or
          // null gives null.
          1 -> _start = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _stop = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nothing in this object is required, so {} reads as Referred with all three fields null.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.Referred(
        entity = _entity,
        start = _start,
        stop = _stop
      )
    }

    /**
     * Writes entity, start and stop, with JSON null for any absent value.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.Referred,
    ) {
      writer.name("entity")
      Entity.obj().nullable().toJson(writer, customScalarAdapters, value.entity)
      writer.name("start")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("stop")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.stop)
    }
  }

  /**
   * Converts the teaser nested in Entity, whose only field is an optional watermark string.
   */
  public object Teaser : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.Teaser> {
    public val RESPONSE_NAMES: List<String> = listOf("watermark")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.Teaser {
      var _watermark:  String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _watermark = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent or null watermark gives a Teaser whose watermark is null.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.Teaser(
        watermark = _watermark
      )
    }

    /**
     * Always writes "watermark", as JSON null when there is none.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.Teaser,
    ) {
      writer.name("watermark")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.watermark)
    }
  }

  /**
   * Converts the teaser of the top-level entity: reads __typename, then rewinds and passes the
   * whole object to EntityTeaserFragment.
   */
  public object Teaser1 : Adapter<dk.tv2.tv2play.fragments.fragment.EntityFragment.Teaser1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EntityFragment.Teaser1 {
      var __typename:  String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewind is why EntityFragment reads "teaser" with Teaser1.obj(true) rather than a
      // plain obj().
      reader.rewind()
      val entityTeaserFragment = EntityTeaserFragmentImpl_ResponseAdapter.EntityTeaserFragment.fromJson(reader, customScalarAdapters)
      // A teaser object without __typename throws at __typename!! after EntityTeaserFragment has
      // read it.
      return dk.tv2.tv2play.fragments.fragment.EntityFragment.Teaser1(
        __typename = __typename!!,
        entityTeaserFragment = entityTeaserFragment
      )
    }

    /**
     * Writes __typename, then the EntityTeaserFragment fields, into the same teaser object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.EntityFragment.Teaser1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EntityTeaserFragmentImpl_ResponseAdapter.EntityTeaserFragment.toJson(writer, customScalarAdapters, value.entityTeaserFragment)
    }
  }
}
