/*
 * Declares this schema interface type, which Movie and Program list as implemented.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.InterfaceType

class Recommendable {
    companion object {
        val type = InterfaceType.Builder("Recommendable")
                .build()
    }
}
