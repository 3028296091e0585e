/*
 * Converts one GraphQL entity fragment between Apollo JSON streams and its Kotlin model, with one
 * singleton Adapter per nested selection. Reading starts in EntityFragment.fromJson, which fills
 * the shared fields in one pass. It then compares __typename with six type names and rewinds the
 * reader so the matching On* adapter can scan the same object again for art and presentationArt.
 * Those values go through the numbered Art, Node and PresentationArt adapters, which rewind once
 * more and hand each object to ArtFragmentImpl_ResponseAdapter, while Teaser1 does the same for
 * EntityTeaserFragmentImpl_ResponseAdapter. Writing follows the same order, and every rewind needs
 * a reader that can replay the current object, which the obj(true) wrappers supply for nested
 * values.
 */
package dk.tv2.play.fragments.fragment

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
import dk.tv2.play.type.EntityType
import dk.tv2.play.type.adapter.EntityType_ResponseAdapter

/**
 * Holds only stateless singleton objects, so concurrent parses can share them; the numbered
 * adapters (Art1 to Art5, Node1 to Node5, PresentationArt1 to PresentationArt5) repeat Art, Node
 * and PresentationArt once per On* branch so that each branch gets its own model types.
 */
object EntityFragmentImpl_ResponseAdapter {
  /**
   * Handles the entity object itself but calls neither beginObject nor endObject, so the caller
   * must already have the reader inside the object (and an object open on the writer), for example
   * through obj(); because the inline branches rewind, that reader must also be able to replay the
   * object.
   */
  object EntityFragment : Adapter<dk.tv2.play.fragments.fragment.EntityFragment> {
    /**
     * A key's position here is the number selectName returns and the when below matches on: "guid"
     * sits at index 4 and lands in branch 4. Inserting a key without shifting the branches would
     * store values in the wrong locals. "art" and "presentationArt" are absent because the On*
     * adapters read them.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "description",
      "type",
      "guid",
      "title",
      "presentationTitle",
      "presentationSubtitle",
      "detailsView",
      "referred",
      "references",
      "teaser",
      "tags",
    )

    /**
     * Every local starts null so that, after the loop, a key that never appeared can be told apart
     * from one that did; required values are checked only once the loop is over.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment {
      var __typename: String? = null
      var id: String? = null
      var description: String? = null
      var type: EntityType? = null
      var guid: String? = null
      var title: String? = null
      var presentationTitle: String? = null
      var presentationSubtitle: String? = null
      var detailsView: dk.tv2.play.fragments.fragment.EntityFragment.DetailsView? = null
      var referred: dk.tv2.play.fragments.fragment.EntityFragment.Referred? = null
      var references: dk.tv2.play.fragments.fragment.EntityFragment.References? = null
      var teaser: dk.tv2.play.fragments.fragment.EntityFragment.Teaser1? = null
      var tags: List<String?>? = null
      var onBroadcast: dk.tv2.play.fragments.fragment.EntityFragment.OnBroadcast? = null
      var onEpisode: dk.tv2.play.fragments.fragment.EntityFragment.OnEpisode? = null
      var onEvent: dk.tv2.play.fragments.fragment.EntityFragment.OnEvent? = null
      var onMovie: dk.tv2.play.fragments.fragment.EntityFragment.OnMovie? = null
      var onProgram: dk.tv2.play.fragments.fragment.EntityFragment.OnProgram? = null
      var onSeries: dk.tv2.play.fragments.fragment.EntityFragment.OnSeries? = null
      // selectName returns the index of the next key that RESPONSE_NAMES lists, skips keys it does
      // not list, and returns -1 once the object has no keys left, which reaches else and ends the
      // loop. A key that appears twice is assigned twice, so the later value wins.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename may appear anywhere in the JSON object; it is kept for the branch checks
          // after the loop.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // id has no fallback: if the key never appears, id!! in the constructor call throws
          // NullPointerException, and that happens only after the inline branches have already
          // been parsed.
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is wrapped in nullable(), so a JSON null gives a null EntityType
          // instead of an error.
          3 -> type = EntityType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> presentationTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> presentationSubtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested JSON object around DetailsView.fromJson, because the
          // inner adapters, like this one, read only keys.
          8 -> detailsView = DetailsView.obj().nullable().fromJson(reader, customScalarAdapters)
          // Referred nests further, Referred to Entity to Teaser, and each level is wrapped in
          // obj().nullable(), so a JSON null at any level ends the nesting there.
          9 -> referred = Referred.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike its neighbours, references has no nullable(), and references!! at construction
          // makes the key mandatory; a response without it fails with NullPointerException.
          10 -> references = References.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the teaser object so that Teaser1.fromJson can rewind it and let the
          // teaser fragment adapter read it from the start.
          11 -> teaser = Teaser1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Both the array and its items may be null: "tags": ["news", null] becomes
          // listOf("news", null), and "tags": null becomes null.
          12 -> tags = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No inline branch can be evaluated without a type name, so a missing one fails here with
      // IllegalStateException, before any rewind happens.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found".toString())
      }
      // Begin on Broadcast
      if (possibleTypes("Broadcast").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above consumed every key, so rewind goes back to the object's first key;
        // without it OnBroadcast would find no keys, leave art unset and throw on art!!.
        reader.rewind()
        onBroadcast = OnBroadcast.fromJson(reader, customScalarAdapters)
      }
      // End on Broadcast
      // Begin on Episode
      if (possibleTypes("Episode").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Each branch rewinds for itself, so its check does not depend on whether an earlier
        // branch ran and consumed the keys.
        reader.rewind()
        onEpisode = OnEpisode.fromJson(reader, customScalarAdapters)
      }
      // End on Episode
      // Begin on Event
      if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // OnEvent walks the entire object again, skipping every key except art and
        // presentationArt.
        reader.rewind()
        onEvent = OnEvent.fromJson(reader, customScalarAdapters)
      }
      // End on Event
      // Begin on Movie
      if (possibleTypes("Movie").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The order of the six checks does not change the result, because each branch writes its
        // own local.
        reader.rewind()
        onMovie = OnMovie.fromJson(reader, customScalarAdapters)
      }
      // End on Movie
      // Begin on Program
      if (possibleTypes("Program").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // A branch that matches but finds no "art" key fails inside OnProgram.fromJson through its
        // art!!, and that exception aborts this whole parse.
        reader.rewind()
        onProgram = OnProgram.fromJson(reader, customScalarAdapters)
      }
      // End on Program
      // Begin on Series
      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Whichever branch ran last, the reader ends after the object's final key, the same place
        // the first loop left it when no branch matched.
        reader.rewind()
        onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }
      // End on Series

      return dk.tv2.play.fragments.fragment.EntityFragment(
        __typename = __typename,
        id = id!!,
        description = description,
        type = type,
        guid = guid,
        title = title,
        presentationTitle = presentationTitle,
        presentationSubtitle = presentationSubtitle,
        detailsView = detailsView,
        referred = referred,
        references = references!!,
        teaser = teaser,
        tags = tags,
        onBroadcast = onBroadcast,
        onEpisode = onEpisode,
        onEvent = onEvent,
        onMovie = onMovie,
        onProgram = onProgram,
        onSeries = onSeries,
      )
    }

    /**
     * Writes names and values only, with no beginObject, so the caller must have opened the
     * object; keys come out in RESPONSE_NAMES order, followed by the fields of any non-null
     * branch.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment) {
      // Emitting __typename first puts it ahead of the branch fields in the output, although
      // fromJson does not rely on key order because it rewinds.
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
      // The nullable() wrapper writes a null detailsView as an explicit JSON null, so the key is
      // present in the output either way.
      DetailsView.obj().nullable().toJson(writer, customScalarAdapters, value.detailsView)
      writer.name("referred")
      Referred.obj().nullable().toJson(writer, customScalarAdapters, value.referred)
      writer.name("references")
      // references is written without null handling, matching its required status in fromJson.
      References.obj().toJson(writer, customScalarAdapters, value.references)
      writer.name("teaser")
      Teaser1.obj(true).nullable().toJson(writer, customScalarAdapters, value.teaser)
      writer.name("tags")
      // Each tag is written in order as an array item, and a null entry is written as JSON null.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tags)
      // Begin on Broadcast
      if (value.onBroadcast != null) {
        OnBroadcast.toJson(writer, customScalarAdapters, value.onBroadcast)
      }
      // End on Broadcast
      // Begin on Episode
      if (value.onEpisode != null) {
        OnEpisode.toJson(writer, customScalarAdapters, value.onEpisode)
      }
      // End on Episode
      // Begin on Event
      if (value.onEvent != null) {
        OnEvent.toJson(writer, customScalarAdapters, value.onEvent)
      }
      // End on Event
      // Begin on Movie
      if (value.onMovie != null) {
        OnMovie.toJson(writer, customScalarAdapters, value.onMovie)
      }
      // End on Movie
      // Begin on Program
      if (value.onProgram != null) {
        OnProgram.toJson(writer, customScalarAdapters, value.onProgram)
      }
      // End on Program
      // Begin on Series
      if (value.onSeries != null) {
        OnSeries.toJson(writer, customScalarAdapters, value.onSeries)
      }
      // End on Series

    }
  }

  /**
   * Reads the art value of a Broadcast entity: an object whose only selected key is nodes, a list
   * of artwork entries that Node parses.
   */
  object Art : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.Art> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nodes",
    )

    /**
     * If "nodes" is absent or null, nodes stays null and Art is still built, since nothing here is
     * required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.Art {
      var nodes: List<dk.tv2.play.fragments.fragment.EntityFragment.Node?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the inside out: each item is a buffered object that may be null, and the
          // list itself may be null, so [{...}, null] gives a list holding one Node and one null.
          0 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.play.fragments.fragment.EntityFragment.Art(
        nodes = nodes
      )
    }

    /**
     * obj(true) around each item opens and closes the item objects, which Node.toJson does not
     * open itself.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.Art) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads one artwork entry in two passes: first it picks out __typename, then it rewinds and lets
   * the art fragment adapter read the same object in full, and both results go into the Node
   * model.
   */
  object Node : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.Node {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Keys other than __typename are skipped in this pass and are not lost, since the rewind
          // below replays them for the fragment adapter.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The reader must allow a return to the object's start; the obj(true) wrapper that Art puts
      // around each item arranges this by buffering the item.
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.EntityFragment.Node(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter add its keys to the same open object,
     * producing one flat object, the shape the two-pass read expects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Uses the same two-pass pattern as Node, applied to the single presentationArt object of a
   * Broadcast entity; OnBroadcast wraps it in obj(true).nullable(), so a JSON null gives a null
   * field and this adapter is not called.
   */
  object PresentationArt : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * A missing __typename is caught only at construction, where __typename!! throws
     * NullPointerException after the fragment adapter has already parsed the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Artwork entry for the Episode branch, reached through Art1; it reads exactly as Node does but
   * builds Node1, so Art1 can type its list.
   */
  object Node1 : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.Node1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.Node1 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.EntityFragment.Node1(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Holds the Episode branch's art list; it differs from Art only in its item adapter, Node1.
   */
  object Art1 : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.Art1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nodes",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.Art1 {
      var nodes: List<dk.tv2.play.fragments.fragment.EntityFragment.Node1?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An empty array gives an empty list, which differs from a missing key, where nodes
          // stays null.
          0 -> nodes = Node1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.play.fragments.fragment.EntityFragment.Art1(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.Art1) {
      writer.name("nodes")
      Node1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Presentation art for the Episode branch, read in two passes like PresentationArt and built
   * into PresentationArt1.
   */
  object PresentationArt1 : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt1 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is captured here; all artwork fields arrive through the fragment
          // adapter after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt1(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Artwork entry for the Event branch, reached through Art2 and built into Node2.
   */
  object Node2 : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.Node2> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.Node2 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the first pass the reader sits past the last key; rewind puts it back at the first
      // key, so the fragment adapter sees every key, __typename included, in the original order.
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.EntityFragment.Node2(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.Node2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Art container for the Event branch; like the other Art adapters it has no required key, so {}
   * parses into an Art2 with null nodes.
   */
  object Art2 : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.Art2> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nodes",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.Art2 {
      var nodes: List<dk.tv2.play.fragments.fragment.EntityFragment.Node2?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = Node2.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.play.fragments.fragment.EntityFragment.Art2(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.Art2) {
      writer.name("nodes")
      Node2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Presentation art for the Event branch, read in two passes and built into PresentationArt2.
   */
  object PresentationArt2 : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt2> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt2 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt2(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    /**
     * The fragment's keys follow __typename inside the object that obj(true) in OnEvent opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Artwork entry for the Movie branch, reached through Art3 and built into Node3.
   */
  object Node3 : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.Node3> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.Node3 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would start at the end of the object and find
      // none of its keys.
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.EntityFragment.Node3(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.Node3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Art container for the Movie branch, with Node3 as its item adapter.
   */
  object Art3 : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.Art3> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nodes",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.Art3 {
      var nodes: List<dk.tv2.play.fragments.fragment.EntityFragment.Node3?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = Node3.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.play.fragments.fragment.EntityFragment.Art3(
        nodes = nodes
      )
    }

    /**
     * A null nodes list is written as JSON null under "nodes" rather than being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.Art3) {
      writer.name("nodes")
      Node3.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Presentation art for the Movie branch, read in two passes and built into PresentationArt3.
   */
  object PresentationArt3 : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt3> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt3 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt3(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Artwork entry for the Program branch, reached through Art4 and built into Node4.
   */
  object Node4 : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.Node4> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.Node4 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same object is read twice, once here for __typename and once by the fragment adapter,
      // so the cost of a Node4 grows with its number of keys on both passes.
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.EntityFragment.Node4(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.Node4) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Art container for the Program branch, with Node4 as its item adapter.
   */
  object Art4 : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.Art4> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nodes",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.Art4 {
      var nodes: List<dk.tv2.play.fragments.fragment.EntityFragment.Node4?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = Node4.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.play.fragments.fragment.EntityFragment.Art4(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.Art4) {
      writer.name("nodes")
      Node4.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Presentation art for the Program branch, read in two passes and built into PresentationArt4.
   */
  object PresentationArt4 : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt4> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt4 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt4(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt4) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Artwork entry for the Series branch, reached through Art5 and built into Node5.
   */
  object Node5 : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.Node5> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.Node5 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.EntityFragment.Node5(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.Node5) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Art container for the Series branch, with Node5 as its item adapter.
   */
  object Art5 : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.Art5> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nodes",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.Art5 {
      var nodes: List<dk.tv2.play.fragments.fragment.EntityFragment.Node5?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = Node5.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.play.fragments.fragment.EntityFragment.Art5(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.Art5) {
      writer.name("nodes")
      Node5.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Presentation art for the Series branch, read in two passes and built into PresentationArt5.
   */
  object PresentationArt5 : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt5> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt5 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt5(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt5) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Teaser of the entity itself, distinct from Teaser, which belongs to the referred entity. It
   * reads __typename, rewinds, and passes the whole object to the teaser fragment adapter;
   * EntityFragment wraps it in obj(true), so the rewind has a buffered object to return to.
   */
  object Teaser1 : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.Teaser1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.Teaser1 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The teaser fragment adapter needs the object from its first key, which the loop above has
      // already passed.
      reader.rewind()
      val entityTeaserFragment = EntityTeaserFragmentImpl_ResponseAdapter.EntityTeaserFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.EntityFragment.Teaser1(
        __typename = __typename!!,
        entityTeaserFragment = entityTeaserFragment
      )
    }

    /**
     * The fragment's keys go into the same object after __typename, so a later read can take both
     * from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.Teaser1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EntityTeaserFragmentImpl_ResponseAdapter.EntityTeaserFragment.toJson(writer, customScalarAdapters, value.entityTeaserFragment)
    }
  }

  /**
   * Single-key object; a missing description and a null one both give null, so the two cases
   * cannot be told apart afterwards.
   */
  object DetailsView : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.DetailsView> {
    val RESPONSE_NAMES: List<String> = listOf(
      "description",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.DetailsView {
      var description: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.play.fragments.fragment.EntityFragment.DetailsView(
        description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.DetailsView) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Describes a referred entity together with start and stop numbers; all three are optional, so
   * {} builds a Referred holding three nulls.
   */
  object Referred : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.Referred> {
    val RESPONSE_NAMES: List<String> = listOf(
      "entity",
      "start",
      "stop",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.Referred {
      var entity: dk.tv2.play.fragments.fragment.EntityFragment.Entity? = null
      var start: Double? = null
      var stop: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> entity = Entity.obj().nullable().fromJson(reader, customScalarAdapters)
          // JSON numbers are stored as Double, so 90 becomes 90.0, and start and stop are read
          // independently of each other.
          1 -> start = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> stop = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.play.fragments.fragment.EntityFragment.Referred(
        entity = entity,
        start = start,
        stop = stop
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.Referred) {
      writer.name("entity")
      Entity.obj().nullable().toJson(writer, customScalarAdapters, value.entity)
      writer.name("start")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("stop")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.stop)
    }
  }

  /**
   * Summary of the referred entity with guid, type and a small teaser, each optional; unlike
   * EntityFragment it has no inline branches and no rewind.
   */
  object Entity : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.Entity> {
    val RESPONSE_NAMES: List<String> = listOf(
      "guid",
      "type",
      "teaser",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.Entity {
      var guid: String? = null
      var type: EntityType? = null
      var teaser: dk.tv2.play.fragments.fragment.EntityFragment.Teaser? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = EntityType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Plain obj() without buffering is enough here because Teaser.fromJson reads its keys in
          // a single pass and never rewinds.
          2 -> teaser = Teaser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.play.fragments.fragment.EntityFragment.Entity(
        guid = guid,
        type = type,
        teaser = teaser
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.Entity) {
      writer.name("guid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("type")
      EntityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("teaser")
      Teaser.obj().nullable().toJson(writer, customScalarAdapters, value.teaser)
    }
  }

  /**
   * Holds only the watermark string of the referred entity's teaser, whereas Teaser1 carries the
   * full teaser fragment.
   */
  object Teaser : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.Teaser> {
    val RESPONSE_NAMES: List<String> = listOf(
      "watermark",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.Teaser {
      var watermark: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> watermark = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.play.fragments.fragment.EntityFragment.Teaser(
        watermark = watermark
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.Teaser) {
      writer.name("watermark")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.watermark)
    }
  }

  /**
   * guid and web are required: both use StringAdapter and are forced with !! at construction, so a
   * missing one throws NullPointerException, while whatson may be absent or null.
   */
  object References : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.References> {
    val RESPONSE_NAMES: List<String> = listOf(
      "guid",
      "web",
      "whatson",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.References {
      var guid: String? = null
      var web: String? = null
      var whatson: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> web = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> whatson = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.play.fragments.fragment.EntityFragment.References(
        guid = guid!!,
        web = web!!,
        whatson = whatson
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.References) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("web")
      StringAdapter.toJson(writer, customScalarAdapters, value.web)
      writer.name("whatson")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.whatson)
    }
  }

  /**
   * Reads the Broadcast-only fields from the object that EntityFragment already scanned, skipping
   * every shared key; art is required and presentationArt is optional.
   */
  object OnBroadcast : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.OnBroadcast> {
    val RESPONSE_NAMES: List<String> = listOf(
      "art",
      "presentationArt",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.OnBroadcast {
      var art: dk.tv2.play.fragments.fragment.EntityFragment.Art? = null
      var presentationArt: dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Art.obj() needs no buffering because Art reads in one pass; buffering happens one
          // level down, where Art wraps each Node.
          0 -> art = Art.obj().fromJson(reader, customScalarAdapters)
          1 -> presentationArt = PresentationArt.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.play.fragments.fragment.EntityFragment.OnBroadcast(
        art = art!!,
        presentationArt = presentationArt
      )
    }

    /**
     * Adds two keys to the entity object that the caller keeps open, without opening an object of
     * its own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.OnBroadcast) {
      writer.name("art")
      Art.obj().toJson(writer, customScalarAdapters, value.art)
      writer.name("presentationArt")
      PresentationArt.obj(true).nullable().toJson(writer, customScalarAdapters, value.presentationArt)
    }
  }

  /**
   * Matches OnBroadcast but uses Art1 and PresentationArt1, which keeps the Episode model types
   * separate from the other branches.
   */
  object OnEpisode : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.OnEpisode> {
    val RESPONSE_NAMES: List<String> = listOf(
      "art",
      "presentationArt",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.OnEpisode {
      var art: dk.tv2.play.fragments.fragment.EntityFragment.Art1? = null
      var presentationArt: dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If "art" never appears, art!! throws NullPointerException, and nothing catches it, so
          // the parse of the enclosing EntityFragment fails too.
          0 -> art = Art1.obj().fromJson(reader, customScalarAdapters)
          1 -> presentationArt = PresentationArt1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.play.fragments.fragment.EntityFragment.OnEpisode(
        art = art!!,
        presentationArt = presentationArt
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.OnEpisode) {
      writer.name("art")
      Art1.obj().toJson(writer, customScalarAdapters, value.art)
      writer.name("presentationArt")
      PresentationArt1.obj(true).nullable().toJson(writer, customScalarAdapters, value.presentationArt)
    }
  }

  /**
   * Event branch, reading art through Art2 and presentationArt through PresentationArt2, with the
   * same rule that art is required.
   */
  object OnEvent : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.OnEvent> {
    val RESPONSE_NAMES: List<String> = listOf(
      "art",
      "presentationArt",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.OnEvent {
      var art: dk.tv2.play.fragments.fragment.EntityFragment.Art2? = null
      var presentationArt: dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> art = Art2.obj().fromJson(reader, customScalarAdapters)
          1 -> presentationArt = PresentationArt2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.play.fragments.fragment.EntityFragment.OnEvent(
        art = art!!,
        presentationArt = presentationArt
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.OnEvent) {
      writer.name("art")
      Art2.obj().toJson(writer, customScalarAdapters, value.art)
      writer.name("presentationArt")
      PresentationArt2.obj(true).nullable().toJson(writer, customScalarAdapters, value.presentationArt)
    }
  }

  /**
   * Movie branch, reading art through Art3 and presentationArt through PresentationArt3.
   */
  object OnMovie : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.OnMovie> {
    val RESPONSE_NAMES: List<String> = listOf(
      "art",
      "presentationArt",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.OnMovie {
      var art: dk.tv2.play.fragments.fragment.EntityFragment.Art3? = null
      var presentationArt: dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt3? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> art = Art3.obj().fromJson(reader, customScalarAdapters)
          1 -> presentationArt = PresentationArt3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.play.fragments.fragment.EntityFragment.OnMovie(
        art = art!!,
        presentationArt = presentationArt
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.OnMovie) {
      writer.name("art")
      Art3.obj().toJson(writer, customScalarAdapters, value.art)
      writer.name("presentationArt")
      PresentationArt3.obj(true).nullable().toJson(writer, customScalarAdapters, value.presentationArt)
    }
  }

  /**
   * Program branch, reading art through Art4 and presentationArt through PresentationArt4.
   */
  object OnProgram : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.OnProgram> {
    val RESPONSE_NAMES: List<String> = listOf(
      "art",
      "presentationArt",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.OnProgram {
      var art: dk.tv2.play.fragments.fragment.EntityFragment.Art4? = null
      var presentationArt: dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt4? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> art = Art4.obj().fromJson(reader, customScalarAdapters)
          1 -> presentationArt = PresentationArt4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.play.fragments.fragment.EntityFragment.OnProgram(
        art = art!!,
        presentationArt = presentationArt
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.OnProgram) {
      writer.name("art")
      Art4.obj().toJson(writer, customScalarAdapters, value.art)
      writer.name("presentationArt")
      PresentationArt4.obj(true).nullable().toJson(writer, customScalarAdapters, value.presentationArt)
    }
  }

  /**
   * Series branch, reading art through Art5 and presentationArt through PresentationArt5; like the
   * other five branches, it runs only when __typename matches its name.
   */
  object OnSeries : Adapter<dk.tv2.play.fragments.fragment.EntityFragment.OnSeries> {
    val RESPONSE_NAMES: List<String> = listOf(
      "art",
      "presentationArt",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.EntityFragment.OnSeries {
      var art: dk.tv2.play.fragments.fragment.EntityFragment.Art5? = null
      var presentationArt: dk.tv2.play.fragments.fragment.EntityFragment.PresentationArt5? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> art = Art5.obj().fromJson(reader, customScalarAdapters)
          1 -> presentationArt = PresentationArt5.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.play.fragments.fragment.EntityFragment.OnSeries(
        art = art!!,
        presentationArt = presentationArt
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.EntityFragment.OnSeries) {
      writer.name("art")
      Art5.obj().toJson(writer, customScalarAdapters, value.art)
      writer.name("presentationArt")
      // presentationArt is written even when null, as JSON null, so the output for a Series entity
      // carries both "art" and "presentationArt".
      PresentationArt5.obj(true).nullable().toJson(writer, customScalarAdapters, value.presentationArt)
    }
  }
}
