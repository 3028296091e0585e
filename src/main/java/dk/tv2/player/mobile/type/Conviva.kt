/*
 * Exposes the schema object type Conviva, which declares no interfaces.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.ObjectType

class Conviva {
    companion object {
        val type: ObjectType = ObjectType.Builder("Conviva")
            .build()
    }
}
