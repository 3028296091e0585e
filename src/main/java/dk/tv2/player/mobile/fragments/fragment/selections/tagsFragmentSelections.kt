/*
 * Holds a single selection, the `tags` field as a nullable list of nullable strings, which other
 * selections spread in through an Entity fragment.
 */
package dk.tv2.player.mobile.fragments.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import dk.tv2.player.mobile.type.GraphQLString

@StabilityInferred(parameters = 0)
public object tagsFragmentSelections {

public val  `__root`: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "tags",
     type = GraphQLString.type.list()
     ).build())
}
