/*
 * Turns incoming URIs into routing data: an app link yields its path, and a deep link yields a
 * content guid. deepLinkToGuid takes an explicit guid query parameter first. Only when that is
 * absent does it fall back to the legacy id and type pair, which the private helpers map to a live
 * channel guid or a built VOD guid.
 */
package dk.tv2.tv2play.utils.scheme

import android.net.Uri
import android.text.TextUtils
import dk.tv2.tv2play.apollo.Constants.ContentProviderGuids
import dk.tv2.tv2play.apollo.Constants.LegacyLiveGuids
import dk.tv2.tv2play.apollo.Constants.LegacyMediaType
import javax.inject.Inject

class DeepLinkParser @Inject constructor() {

    fun appLinkToPath(uri: Uri): String? {
        return uri.path
    }

    fun deepLinkToGuid(uri: Uri): String? {
        val legacyId = uri.getQueryParameter(LEGACY_ID)
        val legacyType = uri.getQueryParameter(LEGACY_TYPE)
        var guid = uri.getQueryParameter(OVP_GUID)
        // The two checks on legacyId cover different inputs: toIntOrNull gives null for an empty
        // or too-large number, and isDigitsOnly rejects signed input such as "-5" that toIntOrNull
        // would accept.
        val legacyNumber = legacyId?.toIntOrNull()
        if (guid == null && legacyId != null && TextUtils.isDigitsOnly(legacyId) && legacyType != null && legacyNumber != null) {
            guid = when (legacyType) {
                // Broadcast and station types go to the channel table; an id that is not a known
                // channel gives null, so the method returns null.
                LegacyMediaType.VIDEO_TYPE_BROADCAST, LegacyMediaType.VIDEO_TYPE_STATION -> legacyToLiveGuid(legacyNumber)
                else -> legacyToVodGuid(legacyNumber, legacyType)
            }
        }
        return guid
    }

    private fun legacyToLiveGuid(id: Int): String? {
        return when (id) {
            LegacyLiveGuids.VIDEO_ID_TV2 -> ContentProviderGuids.GUID_TV2
            LegacyLiveGuids.VIDEO_ID_TV2ZULU -> ContentProviderGuids.GUID_TV2_ZULU
            LegacyLiveGuids.VIDEO_ID_TV2NEWS -> ContentProviderGuids.GUID_TV2_NEWS
            LegacyLiveGuids.VIDEO_ID_TV2CHARLIE -> ContentProviderGuids.GUID_TV2_CHARLIE
            LegacyLiveGuids.VIDEO_ID_TV2FRI -> ContentProviderGuids.GUID_TV2_FRI
            LegacyLiveGuids.VIDEO_ID_PLAY1 -> ContentProviderGuids.GUID_TV2_PLAY1
            LegacyLiveGuids.VIDEO_ID_PLAY2 -> ContentProviderGuids.GUID_TV2_PLAY2
            LegacyLiveGuids.VIDEO_ID_PLAY3 -> ContentProviderGuids.GUID_TV2_PLAY3
            LegacyLiveGuids.VIDEO_ID_PLAY4 -> ContentProviderGuids.GUID_TV2_PLAY4
            LegacyLiveGuids.VIDEO_ID_TV2SPORT -> ContentProviderGuids.GUID_TV2_SPORT
            else -> null
        }
    }

    private fun legacyToVodGuid(id: Int, type: String): String {
        val prefix = when (type) {
            LegacyMediaType.VIDEO_TYPE_SERIES -> "r7-series"
            else -> "r7-program"
        }
        // For id 42, a series type gives "r7-series-42" and any other non-live type gives
        // "r7-program-42".
        return "$prefix-$id"
    }

    companion object {
        private const val OVP_GUID = "guid"
        private const val LEGACY_ID = "id"
        private const val LEGACY_TYPE = "type"
    }
}
