/*
 * Checks the text lines the VOD info factory builds for movies, series, episodes and content info.
 * The factory is made through VodModule from a real season formatter and TimeFormatter. Locale and
 * time zone are pinned to ROOT and UTC before each test and restored after it, so the formatted
 * publication date and its month name do not depend on the machine running the tests. The episode
 * helper starts from the empty episode template and sets only the fields the subtitle rules read.
 */
package dk.tv2.tv2play.ui.player.vod

import dk.tv2.play.data.entity.Category
import dk.tv2.play.data.entity.ContentInfo
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.play.data.entity.ParentalGuidance
import dk.tv2.play.data.entity.Part
import dk.tv2.play.data.entity.PartType
import dk.tv2.tv2play.utils.time.TimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VodInfoFactoryTest {

    /**
     * Read when the test instance is built, before pinLocale runs, so restoreLocale can put back
     * the machine's own defaults.
     */
    private val locale = Locale.getDefault()
    private val zone = TimeZone.getDefault()

    @Before
    fun pinLocale() {
        // Pinned so the month abbreviation in the episode date comes out as "Mar" whatever the
        // host locale is.
        Locale.setDefault(Locale.ROOT)
        // The published instant is built in UTC, and formatting it under another default zone
        // would shift the hour away from the expected "18.30".
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun restoreLocale() {
        Locale.setDefault(locale)
        TimeZone.setDefault(zone)
    }

    /**
     * Built through the app's module function, so the test covers that wiring as well as the
     * formatting.
     */
    private val factory = VodModule.provideVodInfoFactory(
        VodSeasonInfoFormatter(RuntimeEnvironment.getApplication()),
        TimeFormatter(),
    )

    /**
     * Categories are wrapped into Category values in the order given. The publication date
     * defaults to zero, which the season-and-episode and category cases never read.
     */
    private fun episode(season: Int, number: Int, vararg categories: String, published: Long = 0) =
        Entity.Vod.Episode.EMPTY.copy(
            seasonNumber = season,
            episodeNumber = number,
            categories = categories.map { Category(it) },
            firstPublicationDate = published,
        )

    @Test
    fun `a rated title gets a separator after its subtitle for the rating badge, an unrated one does not`() {
        // Only presentationSubtitle is set; every other field keeps the empty template's value.
        val common = EntityCommon.EMPTY.copy(presentationSubtitle = "Drama")
        val rated = ParentalGuidance(15, "Voldsomme scener")
        // With a rating, the subtitle is followed by the two-space bullet separator, leaving room
        // for the badge drawn after the text. Without a rating, the subtitle stands alone. Movies
        // and series behave the same.
        assertEquals("Drama  •  ", factory.getMovieInfoString(Entity.Vod.Movie.EMPTY.copy(common = common, parentalGuidance = rated)))
        assertEquals("Drama", factory.getMovieInfoString(Entity.Vod.Movie.EMPTY.copy(common = common)))
        assertEquals("Drama  •  ", factory.getSeriesInfoString(Entity.Vod.Series.EMPTY.copy(common = common, parentalGuidance = rated)))
        assertEquals("Drama", factory.getSeriesInfoString(Entity.Vod.Series.EMPTY.copy(common = common)))
    }

    @Test
    fun `news and sport episodes are named by date, others by season and episode, else by their categories`() {
        val published = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            // clear() drops the current time's fields, including seconds and milliseconds, so the
            // instant matches the expected string exactly.
            clear()
            set(2024, Calendar.MARCH, 5, 18, 30)
        }.timeInMillis
        // The "Nyheder" category decides the form even though it is listed after "Krimi" and the
        // episode has season and episode numbers. The subtitle becomes the publication date and
        // time.
        assertEquals("5. Mar 2024 kl. 18.30", factory.getEpisodeSubtitle(episode(2, 3, "Krimi", "Nyheder", published = published)))
        // Without such a category, a nonzero season gives the short form S<season> A<episode>,
        // here S2 A3.
        assertEquals("S2 A3", factory.getEpisodeSubtitle(episode(2, 3, "Krimi")))
        // Season zero drops the numbering, and the categories are joined in their order with the
        // bullet separator.
        assertEquals("Krimi  •  Drama", factory.getEpisodeSubtitle(episode(0, 3, "Krimi", "Drama")))
    }

    @Test
    fun `content info keeps the text parts, with a closing separator only when a badge follows`() {
        val text = listOf(Part(PartType.TEXT, "2023"), Part(PartType.TEXT, "1 t 40 min"))
        // A PG part after the text parts adds one trailing separator so a badge can follow. The PG
        // value "15" itself does not appear in the text.
        assertEquals("2023 | 1 t 40 min | ", factory.getVodInfo(ContentInfo(text + Part(PartType.PG, "15"), " | ")))
        assertEquals("2023 | 1 t 40 min", factory.getVodInfo(ContentInfo(text, " | ")))
        // An image-url part on its own yields no text and no separator, so the result is the empty
        // string.
        assertEquals("", factory.getVodInfo(ContentInfo(listOf(Part(PartType.IMAGEURL, "https://logo.example/a.png")), " | ")))
    }
}
