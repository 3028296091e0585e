/*
 * Holds only the schema descriptor for the GraphQL object type PromotionPage.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.ObjectType

class PromotionPage {
    companion object {
        val type: ObjectType = ObjectType.Builder("PromotionPage").build()
    }
}
