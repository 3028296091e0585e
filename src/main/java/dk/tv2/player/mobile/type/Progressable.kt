/*
 * Declares this schema interface type, which Media, Movie and Program list as implemented.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.InterfaceType

class Progressable {
    companion object {
        val type = InterfaceType.Builder("Progressable")
                .build()
    }
}
