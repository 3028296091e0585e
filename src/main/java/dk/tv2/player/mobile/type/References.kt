/*
 * Declares this schema object type, built without interfaces, for type references.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.ObjectType

class References {
    companion object {
        val type = ObjectType.Builder("References")
                .build()
    }
}
