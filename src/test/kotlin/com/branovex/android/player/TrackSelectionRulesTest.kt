/*
 * Builds AudioTrack and SubtitleTrack models from ExoPlayer Formats, then asks TrackMatch which
 * new track best restores a previous choice. Language is weighed first, then codecs or MIME type,
 * then list order. It also checks DefaultTrackTypeProvider, which sorts video formats into size
 * tiers and gives each tier a weight, and builds group types from tiers that overlap the tiers
 * they contain.
 */
package com.branovex.android.player

import com.branovex.android.player.models.AudioTrack
import com.branovex.android.player.models.SubtitleTrack
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.util.MimeTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Track selection rules: restoring the user's audio and subtitle choice when the tracks change
 * (TrackMatch), and the video types that weigh qualities in the adaptive selection
 * (DefaultTrackTypeProvider).
 */
@RunWith(RobolectricTestRunner::class)
class TrackSelectionRulesTest {

    /**
     * Only id, language, codecs and group index vary; channel count, sample rate and MIME type are
     * the same for all.
     */
    private fun audio(id: String, language: String, codecs: String, group: Int) =
        AudioTrack(
            60_000_000L,
            Format.Builder().setId(id).setSampleMimeType(MimeTypes.AUDIO_AAC).setLanguage(language).setCodecs(codecs)
                .setChannelCount(2).setSampleRate(48000).build()
        ).apply { setOriginalGroupIndex(group) }

    private fun subtitle(id: String, language: String, mimeType: String) =
        SubtitleTrack(Format.Builder().setId(id).setSampleMimeType(mimeType).setLanguage(language).build())

    private fun video(width: Int, height: Int) =
        Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).setWidth(width).setHeight(height).build()

    @Test
    fun theChosenAudioLanguageIsKeptAndCodecsDecideBetweenTracksOfThatLanguage() {
        val danishAac = audio("1", "da", "mp4a.40.2", 0)
        val englishAac = audio("2", "en", "mp4a.40.2", 1)
        val danishAc3 = audio("3", "da", "ac-3", 2)
        // The previous track's group index (7) matches none of the new tracks, so the choice below
        // cannot come from the group.
        val previous = audio("old", "da", "ac-3", 7)

        // Language da keeps danishAac and danishAc3; then codecs ac-3 picks danishAc3, even though
        // danishAac comes earlier in the list.
        assertSame(danishAc3, TrackMatch.getBestAudioTrackMatch(listOf(englishAac, danishAac, danishAc3), previous))
    }

    @Test
    fun anAudioLanguageThatIsGoneFallsBackToTheCodecsAndThenTheFirstTrack() {
        val danishAac = audio("1", "da", "mp4a.40.2", 0)
        val englishAc3 = audio("2", "en", "ac-3", 1)

        // No track is in sv, so codecs decide and ac-3 picks englishAc3.
        assertSame(englishAc3, TrackMatch.getBestAudioTrackMatch(listOf(danishAac, englishAc3), audio("old", "sv", "ac-3", 5)))
        // With neither the language nor ec-3 present, the first track in the list is taken.
        assertSame(danishAac, TrackMatch.getBestAudioTrackMatch(listOf(danishAac, englishAc3), audio("old", "sv", "ec-3", 5)))
    }

    @Test
    fun aSubtitleInAnotherLanguageIsNeverChosen() {
        val english = subtitle("1", "en", MimeTypes.TEXT_VTT)

        // A language match is required for subtitles, so a same-MIME track in another language
        // gives null.
        assertNull(TrackMatch.getBestSubtitleTrackMatch(listOf(english), subtitle("old", "da", MimeTypes.TEXT_VTT)))
    }

    @Test
    fun theSubtitleLanguageWinsWhenNoTrackHasTheSameMimeType() {
        val danishTtml = subtitle("1", "da", MimeTypes.APPLICATION_TTML)
        val englishVtt = subtitle("2", "en", MimeTypes.TEXT_VTT)

        // No danish VTT track exists, and the language match (danishTtml) wins over the MIME-type
        // match (englishVtt).
        assertSame(danishTtml, TrackMatch.getBestSubtitleTrackMatch(listOf(englishVtt, danishTtml), subtitle("old", "da", MimeTypes.TEXT_VTT)))
    }

    @Test
    fun noTracksGiveNoMatch() {
        // An empty list gives null rather than a fallback.
        assertNull(TrackMatch.getBestAudioTrackMatch(emptyList(), audio("old", "da", "ac-3", 0)))
    }

    @Test
    fun videoFormatsAreTypedByTheirLargerSideAgainstEachTier() {
        val provider = DefaultTrackTypeProvider()

        assertEquals(DefaultTrackTypeProvider.TYPE_SD.first, provider.getTrackType(video(960, 540)))
        assertEquals(DefaultTrackTypeProvider.TYPE_HD.first, provider.getTrackType(video(1280, 720)))
        // Height 800 is below 1080, but the larger side 1920 decides, so the format is FHD;
        // 3840×1600 likewise counts as UHD.
        assertEquals(DefaultTrackTypeProvider.TYPE_FHD.first, provider.getTrackType(video(1920, 800)))
        assertEquals(DefaultTrackTypeProvider.TYPE_UHD.first, provider.getTrackType(video(3840, 1600)))
        // A non-video format gets type 0.
        assertEquals(0, provider.getTrackType(Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).build()))
    }

    @Test
    fun typesWeighTheirQualitiesAndGroupsOverlapTheTypesTheyHold() {
        val provider = DefaultTrackTypeProvider()
        val hd = DefaultTrackTypeProvider.TYPE_HD.first
        val fhd = DefaultTrackTypeProvider.TYPE_FHD.first
        val sd = DefaultTrackTypeProvider.TYPE_SD.first

        assertEquals(0.2f, provider.getTrackTypeWeight(sd))
        assertEquals(0.5f, provider.getTrackTypeWeight(fhd))
        // Type 0 has weight 1, so it neither lowers nor raises a quality's weight.
        assertEquals(1f, provider.getTrackTypeWeight(0))
        // The group built from HD and FHD overlaps each tier it holds, here FHD, but not SD, which
        // it leaves out.
        val group = provider.getGroupType(hd, fhd)
        assertTrue(provider.typesOverlap(group, fhd))
        assertFalse(provider.typesOverlap(group, sd))
    }
}
