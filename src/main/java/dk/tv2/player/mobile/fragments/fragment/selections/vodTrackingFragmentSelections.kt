/*
 * Describes tracking data as four nested objects, `adobe`, `conviva`, `gallup` and `nielsen`, each
 * with its own flat list of string fields. Unlike the other selection objects, no level here
 * selects `__typename` or uses a fragment. Each object's fields are therefore read as listed, with
 * no type condition. The four lists are declared above `__root` so they are already set when it is
 * built.
 */
package dk.tv2.player.mobile.fragments.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import dk.tv2.player.mobile.type.Adobe
import dk.tv2.player.mobile.type.Conviva
import dk.tv2.player.mobile.type.Gallup
import dk.tv2.player.mobile.type.GraphQLString
import dk.tv2.player.mobile.type.Nielsen

@StabilityInferred(parameters = 0)
public object vodTrackingFragmentSelections {

/**
 * Only this object has non-null fields. `id`, `programTitle`, `title` and `type` must be present
 * whenever `adobe` itself is non-null, while `seriesTitle`, `labels` and `category` may be null.
 */
private val  `__adobe`: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "id",
     type = GraphQLString.type.notNull()
     ).build(),
     CompiledField.Builder(
     name = "programTitle",
     type = GraphQLString.type.notNull()
     ).build(),
     CompiledField.Builder(
     name = "title",
     type = GraphQLString.type.notNull()
     ).build(),
     CompiledField.Builder(
     name = "seriesTitle",
     type = GraphQLString.type
     ).build(),
     CompiledField.Builder(
     name = "type",
     type = GraphQLString.type.notNull()
     ).build(),
     CompiledField.Builder(
     name = "labels",
     type = GraphQLString.type
     ).build(),
     CompiledField.Builder(
     name = "category",
     type = GraphQLString.type
     ).build())
/**
 * All four fields are nullable strings.
 */
private val  `__conviva`: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "guid",
     type = GraphQLString.type
     ).build(),
     CompiledField.Builder(
     name = "type",
     type = GraphQLString.type
     ).build(),
     CompiledField.Builder(
     name = "title",
     type = GraphQLString.type
     ).build(),
     CompiledField.Builder(
     name = "trackingString",
     type = GraphQLString.type
     ).build())
/**
 * All nine fields are nullable strings, including `season`, `episode` and the programme start date
 * and time. Any numeric or date handling must happen after reading.
 */
private val  `__gallup`: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "type",
     type = GraphQLString.type
     ).build(),
     CompiledField.Builder(
     name = "channelId",
     type = GraphQLString.type
     ).build(),
     CompiledField.Builder(
     name = "title",
     type = GraphQLString.type
     ).build(),
     CompiledField.Builder(
     name = "season",
     type = GraphQLString.type
     ).build(),
     CompiledField.Builder(
     name = "episode",
     type = GraphQLString.type
     ).build(),
     CompiledField.Builder(
     name = "programStartTime",
     type = GraphQLString.type
     ).build(),
     CompiledField.Builder(
     name = "programStartDate",
     type = GraphQLString.type
     ).build(),
     CompiledField.Builder(
     name = "programId",
     type = GraphQLString.type
     ).build(),
     CompiledField.Builder(
     name = "trackingString",
     type = GraphQLString.type
     ).build())
/**
 * A single nullable string, `trackingObject`.
 */
private val  `__nielsen`: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "trackingObject",
     type = GraphQLString.type
     ).build())
/**
 * Each of the four objects is itself nullable, so a response may leave out any of them without
 * failing the read.
 */
public val  `__root`: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "adobe",
     type = Adobe.`type`
     ).selections(`__adobe`
    ).build(),
     CompiledField.Builder(
     name = "conviva",
     type = Conviva.`type`
     ).selections(`__conviva`
    ).build(),
     CompiledField.Builder(
     name = "gallup",
     type = Gallup.`type`
     ).selections(`__gallup`
    ).build(),
     CompiledField.Builder(
     name = "nielsen",
     type = Nielsen.`type`
     ).selections(`__nielsen`
    ).build())
}
