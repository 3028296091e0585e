/*
 * Builds the JSON payloads passed to the measurement SDK: a channel-name object, content metadata
 * with a playback start time, and ad metadata. Ad metadata reads stationId and subbrand from a
 * tracking-object string, taken from the detailed entry if it has one, else from the meta's own
 * tracking object, else from a generated fallback content object. Extension helpers in the
 * companion turn Meta and AdInfo fields into the short values the payloads use, such as y/n flags,
 * preroll/ad types and subbrand codes looked up by guid.
 */
package dk.tv2.player.nielsen

import dk.tv2.player.core.apollo.data.DetailedNielsen
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.stream.ad.AdInfo
import dk.tv2.player.core.utils.extension.isNumber
import dk.tv2.player.core.utils.time.TimeProvider
import org.json.JSONObject

class NielsenJSONObject {

    fun createChannelJsonName(channelName: String): JSONObject {
        return JSONObject().put(KEY_CHANNEL_NAME, channelName)
    }

    /**
     * content must be a JSON object string, or the JSONObject constructor throws; a null position
     * yields an empty pbstarttm rather than omitting the key.
     */
    fun createMetaData(content: String, position: Long?): JSONObject {
        val playback = position?.toString() ?: ""
        return JSONObject(content).put(KEY_PLAYBACK_START_TIME, playback)
    }

    @Suppress("MagicNumber")
    fun createAdMetaData(adInfo: AdInfo, meta: Meta, detailedNielsen: DetailedNielsen?, startTime: String): JSONObject {
        var trackingObject = meta.toTrackingObject()
        // A null detailedNielsen, or one with an empty tracking object, keeps the meta-derived
        // string; the !! only runs after that check has passed.
        if (!detailedNielsen?.trackingObject.isNullOrEmpty()) {
            trackingObject = detailedNielsen!!.trackingObject
        }
        val jsonObj = JSONObject(trackingObject)

        val adJson = JSONObject()
        adJson.put(KEY_TYPE, adInfo.getAdType())
        adJson.put(KEY_ASSET_ID, adInfo.getCreativeId())
        // A tracking object without stationId sends an empty string.
        adJson.put(KEY_STATION_ID, jsonObj.optString(KEY_STATION_ID, ""))
        adJson.put(KEY_IS_LIVE_STREAM, meta.getIsLiveString())
        adJson.put(KEY_PLAYBACK_START_TIME, startTime)
        // subbrand falls back to the guid-mapped code only when the tracking object has no
        // subbrand key.
        adJson.put(KEY_SUB_BRAND, jsonObj.optString(KEY_SUB_BRAND, meta.getSubbrand()))

        return adJson
    }

    companion object {
        private const val AD = "ad"
        private const val PREROLL = "preroll"
        private const val SLATE = "slate"

        private const val KEY_TYPE = "type"
        private const val KEY_ASSET_ID = "assetid"
        private const val KEY_STATION_ID = "stationId"
        private const val KEY_IS_LIVE_STREAM = "islivestn"
        private const val KEY_PLAYBACK_START_TIME = "pbstarttm"
        private const val KEY_SUB_BRAND = "subbrand"
        private const val KEY_CHANNEL_NAME = "channelName"

        private const val KEY_TITLE = "title"
        private const val KEY_PROGRAM = "program"
        private const val KEY_IS_FULL_EPISODE = "isfullepisode"
        private const val KEY_AD_LOAD_TYPE = "adloadtype"
        private const val KEY_LENGTH = "length"
        private const val KEY_AIR_DATE = "airdate"

        private const val YES = "y"
        private const val NO = "n"

        /**
         * The fallback object is rebuilt on every call, and its pbstarttm is taken from
         * timeProvider at that moment, so two calls can return different strings.
         */
        fun Meta.toTrackingObject(): String {
            return if (nielsenTracking.trackingObject.isNotEmpty()) {
                nielsenTracking.trackingObject
            } else {
                JSONObject()
                    .put(KEY_TYPE, "content")
                    .put(KEY_ASSET_ID, "undefined")
                    .put(KEY_TITLE, getDefaultTitle())
                    .put(KEY_PROGRAM, "NO VALUE")
                    .put(KEY_IS_FULL_EPISODE, YES)
                    .put(KEY_AD_LOAD_TYPE, "2")
                    .put(KEY_LENGTH, "86400")
                    .put(KEY_AIR_DATE, "19700101 00:00:00")
                    .put(KEY_STATION_ID, "")
                    .put(KEY_SUB_BRAND, getSubbrand())
                    .put(KEY_IS_LIVE_STREAM, YES)
                    .put(KEY_PLAYBACK_START_TIME, timeProvider.getTimeSeconds().toString())
                    .toString()
            }
        }

        /**
         * Live content uses title; everything else uses contentProviderTitle.
         */
        private fun Meta.getDefaultTitle(): String {
            return if (isLive) {
                title
            } else {
                contentProviderTitle
            }
        }

        /**
         * One shared TimeProvider serves all instances, because it lives in the companion.
         */
        private val timeProvider = TimeProvider()

        private const val DEFAULT_SUB_BRAND = "c19"

        /**
         * Keys are matched exactly and case-sensitively against Meta.id and Meta.channelGuid; any
         * other key gets DEFAULT_SUB_BRAND.
         */
        private val guidToSubbrandMap = mapOf(
            "TV2" to "c01",
            "TV2CHARLIE" to "c02",
            "TV2FRI" to "c03",
            "TV2NEWS" to "c04",
            "TV2SPORT" to "c05",
            "TV2SPORTX" to "c06",
            "TV2ECHO" to "c07",
            "PLAY1" to "c08",
            "PLAY2" to "c09",
            "PLAY3" to "c10",
            "PLAY4" to "c11",
            "PLAY5" to "c12",
            "PLAY6" to "c13",
            "PLAY7" to "c14",
            "PLAY8" to "c15",
            "PLAY9" to "c16",
            "PLAY10" to "c17",
            "PLAY11" to "c18",
            "POPUP1" to "c20",
            "POPUP2" to "c21",
            "POPUP3" to "c22",
            "POPUP4" to "c23",
            "POPUP5" to "c24",
            "POPUP6" to "c25",
            "POPUP7" to "c26",
            "POPUP8" to "c27",
            "POPUP9" to "c28",
            "POPUP10" to "c29",
            "POPUP11" to "c30",
            "POPUP12" to "c31",
            "POPUP13" to "c32",
            "POPUP14" to "c33",
            "POPUP15" to "c34",
            "POPUP16" to "c35",
            "POPUP17" to "c36"
        )

        /**
         * channelGuid takes precedence over id. For example, id "PLAY1" with channelGuid "TV2NEWS"
         * gives "c04"; id "PLAY1" with an unknown channelGuid gives "c08"; if neither is known,
         * the result is "c19".
         */
        private fun Meta.getSubbrand(): String {
            val subBrand = guidToSubbrandMap.getOrDefault(id, DEFAULT_SUB_BRAND)
            return guidToSubbrandMap.getOrDefault(channelGuid, subBrand)
        }

        private fun AdInfo.getAdType(): String {
            return if (isPreroll) {
                PREROLL
            } else {
                AD
            }
        }

        /**
         * Only a creativeId accepted by isNumber is sent as the asset id; any other value is
         * reported as "slate".
         */
        private fun AdInfo.getCreativeId(): String {
            return if (creativeId.isNumber()) {
                creativeId
            } else {
                SLATE
            }
        }

        /**
         * Start-over playback is reported as live, so both cases yield "y".
         */
        private fun Meta.getIsLiveString(): String {
            return if (isLive || isStartOver) YES else NO
        }
    }
}
