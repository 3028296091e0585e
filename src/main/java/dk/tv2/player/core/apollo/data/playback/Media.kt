/*
 * Media carries what is needed to play one item: stream URL and format, DRM license, duration,
 * capabilities, concurrency settings, tracking, subtitles and thumbnail URL. Each nested type
 * exposes an EMPTY instance of blank strings, zeros, false flags and empty lists. Media.EMPTY is
 * assembled from those nested EMPTY values plus Tracking.EMPTY, so a complete placeholder can be
 * built entirely from constants.
 */
package dk.tv2.player.core.apollo.data.playback

import dk.tv2.player.core.apollo.data.Tracking
import dk.tv2.player.mobile.type.Drm

data class Media(
    val url: String,
    val drmLicense: DrmLicense,
    val format: String,
    val duration: Double,
    val capabilities: List<Capability>,
    val concurrency: Concurrency,
    val tracking: Tracking,
    val subtitles: List<Subtitle>,
    val thumbnailUrl: String
) {

    data class Subtitle(
        val languageCode: String,
        val url: String,
        val closedCaptions: Boolean,
        val useAsDefault: Boolean
    ) {

        companion object {

            val EMPTY = Subtitle(
                "",
                "",
                false,
                false
            )
        }
    }

    data class DrmLicense(
        val url: String,
        val drm: Drm,
        val token: String
    ) {

        companion object {

            /**
             * The DRM type defaults to Drm.NONE rather than null, so the drm field stays non-null
             * in the placeholder.
             */
            val EMPTY = DrmLicense(
                "",
                Drm.NONE,
                ""
            )
        }
    }

    data class Concurrency(
        val updateInterval: Int,
        val url: String,
        val body: ConcurrencyBody
    ) {

        data class ConcurrencyBody(
            val guid: String,
            val progress: Int,
            val token: String
        ) {

            companion object {

                val EMPTY = ConcurrencyBody(
                    "",
                    0,
                    ""
                )
            }
        }

        companion object {

            /**
             * Reuses ConcurrencyBody.EMPTY, so the nested body is also the shared empty instance.
             */
            val EMPTY = Concurrency(
                0,
                "",
                ConcurrencyBody.EMPTY
            )
        }
    }
    data class Capability(
        val type: String,
        val values: List<String>
    ) {

        companion object {

            val EMPTY = Capability(
                "",
                listOf()
            )
        }
    }

    companion object {

        /**
         * Data class equality is structural, so any Media holding these same values compares equal
         * to EMPTY.
         */
        val EMPTY = Media(
            url = "",
            drmLicense = DrmLicense.EMPTY,
            format = "",
            duration = 0.0,
            capabilities = listOf(),
            concurrency = Concurrency.EMPTY,
            tracking = Tracking.EMPTY,
            subtitles = listOf(),
            thumbnailUrl = ""
        )
    }
}
