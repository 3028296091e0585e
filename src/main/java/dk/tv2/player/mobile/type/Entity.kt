/*
 * Exposes the schema interface Entity, which Episode and Event both list among their interfaces.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.InterfaceType

class Entity {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("Entity")
            .build()
    }
}
