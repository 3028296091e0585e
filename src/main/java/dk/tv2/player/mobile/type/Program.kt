/*
 * Declares the Program object type with the Entity, Progressable and Recommendable interface
 * types.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.ObjectType

class Program {
    companion object {
        val type = ObjectType.Builder("Program")
                .interfaces(listOf(Entity.type,Progressable.type,Recommendable.type))
                .build()
    }
}
