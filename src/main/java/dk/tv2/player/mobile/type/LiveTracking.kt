/*
 * Declares this schema object type, built with no interfaces, for type references.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.ObjectType

class LiveTracking {
    companion object {
        val type = ObjectType.Builder("LiveTracking")
                .build()
    }
}
