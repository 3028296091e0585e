package dk.tv2.tv2play.start

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.google.gson.JsonParser
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.home.HomeViewModel
import dk.tv2.tv2play.ui.main.MainActivity
import dk.tv2.tv2play.ui.main.MainScreen
import dk.tv2.tv2play.ui.videoquality.VideoQualityOptionsSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration

/**
 * Job 1 through the program's start: the application from the manifest with its Hilt component,
 * MainActivity from the launcher, the splash and the front page filled from the stand-in backend,
 * with its live timer running while it is open, then a bottom tab, and a channel played from it (job 8).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h840dp-port-hdpi", shadows = [Host.Services::class])
class StartTest {

    private val host = Host.start()

    @After
    fun tearDown() {
        host.stop()
    }

    /** The titles of the stand-in's panels on the page at [path]. */
    private fun panels(path: String): List<String> {
        val data = listOf(Path.of("stubs/backend/data"), Path.of("../stubs/backend/data")).first { Files.isDirectory(it) }
        val catalogue = JsonParser.parseString(Files.readString(data.resolve("catalogue.json"))).asJsonObject
        val page = catalogue.getAsJsonArray("pages").map { it.asJsonObject }.first { it["path"].asString == path }
        return page.getAsJsonArray("structures").map { it.asJsonObject["title"].asString }
    }

    @Test
    fun startsOnTheFrontPageWithTheStandInsPanelsMovesToATabAndPlaysAChannel() {
        host.launch()
        assertEquals("MainActivity", host.activity?.javaClass?.simpleName)

        // the page's data comes from the stand-in over the loopback: the first answer may take a while
        var front = host.texts()
        repeat(20) { if (panels("/").none { it in front }) front = host.texts().also { host.settle(Duration.ofMillis(250)) } }
        assertTrue("front page shows $front", panels("/").any { it in front })
        assertTrue("bottom bar shows $front", front.containsAll(listOf("Forside", "Live TV", "Søg")))

        // while the front page stays open, its live timer remaps the panels (first tick after 15 s)
        val navigator = (host.activity as MainActivity).navigator
        val controller = AppNavigator::class.java.getDeclaredField("navController").apply { isAccessible = true }.get(navigator) as NavHostController
        val home = ViewModelProvider(controller.getBackStackEntry(MainScreen.Home.route))[HomeViewModel::class.java]
        val shown = home.panelsInitializedModel.value!!.triggerScroll
        host.settle(Duration.ofSeconds(16))
        assertNotEquals(shown, home.panelsInitializedModel.value!!.triggerScroll)

        // the video quality sheet, a Hilt fragment, gets its view model from the component; back closes it
        VideoQualityOptionsSheetDialog.newInstance().show((host.activity as MainActivity).supportFragmentManager, null)
        val sheet = awaitText("Lav (sparer data)")
        assertTrue("video quality sheet shows $sheet", sheet.containsAll(listOf("Automatisk", "Høj", "Lav (sparer data)")))
        host.back()

        host.tap("Live TV")
        var live = host.texts()
        repeat(20) { if (!live.containsAll(panels("/live"))) live = host.texts().also { host.settle(Duration.ofMillis(250)) } }
        assertTrue("live tab shows $live", live.containsAll(panels("/live")) && panels("/").first() !in live)

        // a channel that is on now plays on the player screen, and back closes it
        host.tap("LIVE")
        assertEquals("PlayerActivity", host.activity?.javaClass?.simpleName)
        host.back()
        assertEquals("MainActivity", host.activity?.javaClass?.simpleName)
    }

    /** Waits until the screen shows [text]; what it shows then. */
    private fun awaitText(text: String): List<String> {
        var texts = host.texts()
        repeat(40) { if (texts.none { it.contains(text) }) texts = host.texts().also { host.settle(Duration.ofMillis(250)) } }
        return texts
    }

    @Test
    fun logInSignsInThroughTheBrowserAndMyPageShowsTheProfileFromTheIdTokenUntilLogOut() {
        host.launch()

        // auth0 opens the stand-in's sign-in in the browser, whose redirect brings the code back; the id token
        // is verified with the stand-in's key and read into the profile, and the pending terms open the consents
        host.tap("Log ind")
        assertTrue(awaitText("Min side").contains("Min side"))
        assertEquals("ConsentsActivity", host.activity?.javaClass?.simpleName)
        host.back()

        host.tap("Min side")
        assertTrue(awaitText("Du er logget ind").contains("Du er logget ind som Seer (seer@example.invalid)"))

        host.tap("Log ud")
        assertTrue(awaitText("Log ind").contains("Log ind"))
    }
}
