/*
 * Each test builds a fully populated entity, writes it to a Parcel, reads it back through the
 * type's CREATOR and compares the result with data-class equality. Any field the parcel code drops
 * or reorders fails either the equality check or the leftover-bytes check.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Parcel is an Android class, so these tests run on Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
class EntityParcelTest {

    /**
     * Writes the value, rewinds, and reads it with the given creator. It then requires the read to
     * end exactly where the write did, which catches a writer and reader that disagree on the
     * number of fields.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel).also {
                assertEquals("bytes left unread", parcel.dataSize(), parcel.dataPosition())
            }
        } finally {
            // Returns the parcel to the pool even when an assertion throws.
            parcel.recycle()
        }
    }

    private val art = Art("https://img.example/16x9.jpg", "image", ArtRatioType.UNSPECIFIED, 1280)

    /**
     * Every optional and list field is set to a non-default value, so each one is actually written
     * and read.
     */
    private val common = EntityCommon.EMPTY.copy(
        id = "id-1",
        title = "Titel",
        guid = "guid-1",
        presentationTitle = "Vist titel",
        presentationArt = art,
        type = TeaserEntityType.MOVIE,
        arts = listOf(art, art.copy(width = 640)),
        referred = Referred("guid-0", TeaserEntityType.EVENT, 1_700_000_000_000, 1_700_000_360_000, "wm"),
        isFree = true,
        tags = listOf("kids", "4k"),
        autoplay = true,
        teaser = EntityTeaser("wm.png", EntityLabel("Ny", "#ff0000")),
    )

    @Test
    fun movieKeepsEveryFieldThroughAParcel() {
        val movie = Entity.Vod.Movie.EMPTY.copy(
            common = common,
            synopsis = "Handling",
            genres = listOf(Genre("Drama"), Genre("Krimi")),
            categories = listOf(Category("film")),
            entityDetails = EntityDetails.EMPTY.copy(
                title = "Detaljer",
                contentInfo = ContentInfo(listOf(Part(PartType.TEXT, "2021")), " · "),
                entityLabel = EntityLabel("Sidste chance", "#000000"),
            ),
            posterArt = listOf(art),
            duration = 5400,
        )

        assertEquals(movie, roundTrip(movie, Entity.Vod.Movie.CREATOR))
    }

    @Test
    fun broadcastKeepsItsEpgsThroughAParcel() {
        val epg = Epg.EMPTY.copy(
            guid = "epg-1",
            title = "Nyheder",
            arts = listOf(art),
            referred = common.referred,
            start = 1_700_000_000,
            stop = 1_700_001_800,
            entityCommon = common,
            live = true,
            subPrograms = listOf(SubProgram(1_700_000_000, 1_700_000_900, true)),
        )
        // A null referred and an Epg.EMPTY entry cover the null and default paths alongside the
        // filled ones.
        val broadcast = Entity.Broadcast.EMPTY.copy(
            common = common.copy(referred = null),
            contentProviderLogo = "logo.svg",
            epgs = listOf(epg, Epg.EMPTY),
        )

        assertEquals(broadcast, roundTrip(broadcast, Entity.Broadcast.CREATOR))
    }
}
