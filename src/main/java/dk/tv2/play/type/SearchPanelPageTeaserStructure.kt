/*
 * Holds only the schema descriptor for the GraphQL object type SearchPanelPageTeaserStructure.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class SearchPanelPageTeaserStructure {
    companion object {
        val type: ObjectType = ObjectType.Builder("SearchPanelPageTeaserStructure").build()
    }
}
