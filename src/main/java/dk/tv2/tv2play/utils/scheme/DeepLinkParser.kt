package dk.tv2.tv2play.utils.scheme

import android.net.Uri
import android.text.TextUtils
import javax.inject.Inject

class DeepLinkParser @Inject constructor() {

    fun appLinkToPath(uri: Uri): String? {
        return uri.path
    }

    fun deepLinkToGuid(uri: Uri): String? {
        val legacyId = uri.getQueryParameter(LEGACY_ID)
        val legacyType = uri.getQueryParameter(LEGACY_TYPE)
        var guid = uri.getQueryParameter(OVP_GUID)
        val legacyNumber = legacyId?.toIntOrNull()
        // A guid parameter always wins. The legacy id and type are used only when guid is absent,
        // both are present and id is all digits.
        if (guid == null && legacyId != null && TextUtils.isDigitsOnly(legacyId) && legacyType != null && legacyNumber != null) {
            guid = when (legacyType) {
                "broadcast", "station" -> legacyToLiveGuid(legacyNumber)
                else -> legacyToVodGuid(legacyNumber, legacyType)
            }
        }
        return guid
    }

    /**
     * An unknown channel id yields null, so deepLinkToGuid returns null.
     */
    private fun legacyToLiveGuid(id: Int): String? {
        return when (id) {
            1 -> "TV2"
            3 -> "TV2ZULU"
            4 -> "TV2NEWS"
            44 -> "TV2CHARLIE"
            71 -> "TV2FRI"
            79 -> "PLAY1"
            80 -> "PLAY2"
            81 -> "PLAY3"
            82 -> "PLAY4"
            83 -> "TV2SPORT"
            else -> null
        }
    }

    private fun legacyToVodGuid(id: Int, type: String): String {
        val prefix = when (type) {
            "series" -> "r7-series"
            else -> "r7-program"
        }
        // For example, type "series" with id 12 gives "r7-series-12", and any other type with id
        // 12 gives "r7-program-12".
        return "$prefix-$id"
    }

    companion object {
        private const val OVP_GUID = "guid"
        private const val LEGACY_ID = "id"
        private const val LEGACY_TYPE = "type"
    }
}
