/*
 * Declares the schema's Media object type as implementing the Progressable interface type.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.ObjectType

class Media {
    companion object {
        val type = ObjectType.Builder("Media")
                .interfaces(listOf(Progressable.type))
                .build()
    }
}
