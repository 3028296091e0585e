/*
 * Parses a canned broadcasts answer with the operation's generated parseJsonResponse, so the JSON
 * has to match the operation's selection. The parsed data is then mapped with toViewData, which
 * keeps a null node's position as an empty broadcast.
 */
package dk.tv2.play.mapper.entity

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.parseJsonResponse
import dk.tv2.play.Play_android_broadcastsQuery
import dk.tv2.play.data.entity.Entity
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The broadcasts answer, read by the operation's own adapters and turned into the app's models.
 */
class BroadcastsToViewDataMapperTest {

    /**
     * One Art node of the given URL and type; the ratio and width are the same for every node.
     */
    private fun art(url: String, type: String) =
        """{"__typename":"Art","url":"$url","type":"$type","ratio":"r16x9","width":640}"""

    private val answer = """{"data":{"broadcasts":{"nodes":[
        {"__typename":"Broadcast","id":"1","guid":"tv2","title":"TV 2","type":"BROADCAST",
         "references":{"guid":"tv2","web":"/tv2"},
         "art":{"nodes":[${art("poster.jpg", "poster")},${art("fallback.jpg", "fallback")}]},
         "presentationArt":${art("poster.jpg", "poster")},
         "scalableLogo":{"regular":"tv2-logo.svg"},
         "epgEntries":{"nodes":[]},"free":true},
        null]}}}"""

    @Test
    fun broadcastNodesBecomeBroadcastsAndNullNodesKeepTheirPlace() {
        // data!! fails the test if parsing yields no data.
        val data = Play_android_broadcastsQuery(Optional.Present("2024-01-01")).parseJsonResponse(answer).data!!

        val broadcasts = data.toViewData()

        assertEquals(2, broadcasts.size)
        val tv2 = broadcasts[0]
        assertEquals("tv2", tv2.common.guid)
        assertEquals("TV 2", tv2.common.title)
        // The logo comes from scalableLogo.regular, and the fallback image from the art node typed
        // fallback.
        assertEquals("tv2-logo.svg", tv2.contentProviderLogo)
        assertEquals("fallback.jpg", tv2.fallbackImage)
        assertEquals(emptyList<Any>(), tv2.epgs)
        assertEquals(Entity.Broadcast.EMPTY, broadcasts[1])
    }
}
