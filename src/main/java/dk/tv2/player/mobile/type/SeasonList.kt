/*
 * Declares this schema object type, with no interfaces, as a type reference.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.ObjectType

class SeasonList {
    companion object {
        val type = ObjectType.Builder("SeasonList")
                .build()
    }
}
