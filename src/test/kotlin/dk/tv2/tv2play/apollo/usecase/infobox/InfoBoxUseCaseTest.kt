/*
 * Tests InfoBoxUseCase against GraphQlTestServer and InfoBoxStorage. A play_android_infoBox answer
 * with an id becomes the shown InfoBox until storage.setNotShow marks that id. An empty id, or a
 * 500 answer, yields InfoBox.EMPTY instead of an error.
 */
package dk.tv2.tv2play.apollo.usecase.infobox

import dk.tv2.play.data.infobox.InfoBox
import dk.tv2.tv2play.apollo.usecase.GraphQlTestServer
import dk.tv2.tv2play.emptyPreferences
import dk.tv2.tv2play.utils.storage.InfoBoxStorage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InfoBoxUseCaseTest {

    private val server = GraphQlTestServer()
    private lateinit var storage: InfoBoxStorage
    private lateinit var useCase: InfoBoxUseCase

    @Before
    fun setUp() {
        storage = InfoBoxStorage(emptyPreferences("infobox-test"))
        useCase = InfoBoxUseCase(server.client, storage)
    }

    /**
     * The answer carries the fields the first test reads back; only id varies, so the empty-id
     * case can reuse it.
     */
    private fun infoBox(id: String) = """
        {"data":{"promotionPage":{"infobox":{"__typename":"CommercialInfoboxModal","id":"$id",
          "image":{"dimensions":{"width":640,"height":360},"url":"https://img.example/boks.png"},
          "title":"Nyt i appen","text":"Se mere","link":null,
          "button":{"text":"OK","color":"#ffffff","url":"https://play.example"},"showFooter":true}}}}
    """.trimIndent()

    @Test
    fun infoBoxFromTheServerIsShownUntilDismissed() {
        server.answer("play_android_infoBox", infoBox("box-7"))

        val shown = useCase.getInfoBox().blockingGet()
        assertEquals("box-7", shown.id)
        assertEquals("Nyt i appen", shown.title)
        assertEquals(640, shown.image.width)
        assertEquals(true, shown.showFooter)

        // Only the storage changes here, with the server answer left as it was, yet the next
        // result becomes InfoBox.EMPTY.
        storage.setNotShow("box-7")
        assertEquals(InfoBox.EMPTY, useCase.getInfoBox().blockingGet())
    }

    @Test
    fun emptyIdOrServerErrorGivesNoInfoBox() {
        server.answer("play_android_infoBox", infoBox(""))
        assertEquals(InfoBox.EMPTY, useCase.getInfoBox().blockingGet())

        // A 500 status with a non-JSON body: getInfoBox still completes, with InfoBox.EMPTY rather
        // than an error.
        server.answer("play_android_infoBox", "Internal Server Error", code = 500)
        assertEquals(InfoBox.EMPTY, useCase.getInfoBox().blockingGet())
    }
}
