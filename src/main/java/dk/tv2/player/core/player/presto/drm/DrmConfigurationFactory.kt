/*
 * Builds license configurations from a stream's DRM token, a JWT whose middle segment is
 * Base64-decoded into JSON. optData, itself a JSON string, supplies the user, session and merchant
 * ids. The first entry of the crt array supplies the asset id, which DrmAssetIdOverrider may
 * replace, and the rental play duration. create and createOfflineDrm return null for a blank token
 * or for a NullPointerException while building; other parse errors propagate.
 */
package dk.tv2.player.core.player.presto.drm

import android.util.Base64
import com.branovex.android.drm.Drm
import com.branovex.android.drm.DrmTodayConfiguration
import dk.tv2.player.core.player.presto.drm.widevine.DrmStrategies
import dk.tv2.player.core.stream.video.VideoStream
import org.json.JSONArray
import org.json.JSONObject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object DrmConfigurationFactory {

    private val drmStrategies = DrmStrategies()

    fun createOfflineDrm(videoStream: VideoStream, id: String): DrmTodayConfiguration? {
        return if (videoStream.drmToken.isBlank()) null
        else try {
            // The offline id is set on the builder before get(), so the built configuration
            // carries it.
            createDrm(videoStream).apply { offlineId(id) }.get()
        } catch (exception: NullPointerException) {
            // TODO: Handle error for incorrect drm token
            null
        }
    }

    fun getPlaybackExpiration(videoStream: VideoStream): Long {
        val jwt = getDecodedJwt(videoStream.drmToken)
        val jsonToken = JSONObject(jwt)
        val crt = jsonToken.getString("crt")
        val assetData = JSONArray(crt).get(0).toString()
        val assetToken = JSONObject(assetData)
        val profile = JSONObject(assetToken.getString("profile"))
        val playDuration = JSONObject(profile.getString("rental")).getLong("playDuration")

        // Compared as milliseconds and capped at 48 hours: a playDuration of 259200000 becomes
        // 172800000.
        return playDuration.coerceAtMost(48.toDuration(DurationUnit.HOURS).inWholeMilliseconds)
    }

    private fun getDecodedJwt(jwt: String): String? {
        // Splits on literal dots and drops trailing empty parts; with fewer than two parts the
        // method returns null.
        val array = jwt.split("[.]".toRegex())
            ?.dropLastWhile { it.isEmpty() }
            ?.toTypedArray()


        return array?.let {
            if (it.size >= 2) {
                val bytes = it[1].toByteArray(charset = Charsets.UTF_8)
                val decodedBytes = Base64.decode(bytes, Base64.DEFAULT)
                String(decodedBytes, Charsets.UTF_8)
            } else null
        }
    }

    fun create(videoStream: VideoStream): DrmTodayConfiguration? {
        return if (videoStream.drmToken.isBlank()) null
        else try {
            createDrm(videoStream).get()
        } catch (exception: NullPointerException) {
            // TODO: Handle error for incorrect drm token
            null
        }
    }

    private fun createDrm(videoStream: VideoStream): DrmTodayConfiguration.Builder {
        val jwt = getDecodedJwt(videoStream.drmToken)
        val jsonToken = JSONObject(jwt)
        val merchant = jsonToken.getString("optData")
        val jsonMerchant = JSONObject(merchant)
        val crt = jsonToken.getString("crt")
        val assetData = JSONArray(crt).get(0).toString()
        val assetToken = JSONObject(assetData)

        val config = DrmTodayConfiguration.Builder(
            "https://lic.drmtoday.com",
            jsonMerchant.getString("userId"),
            jsonMerchant.getString("sessionId"),
            jsonMerchant.getString("merchant"),
            DrmAssetIdOverrider.getOverriddenAssetId(assetToken.getString("assetId")),
            Drm.Widevine
        )
            .authToken(videoStream.drmToken)

        // The strategies run before the license URL settings below, so those settings are applied
        // last.
        drmStrategies.applyStrategiesTo(config)

        if (videoStream.licenseUrl.isNotBlank()) {
            // This writes to a shared map, so it changes the Widevine onboard path for every
            // configuration built afterwards, not just this one.
            DrmTodayConfiguration.DRMTODAY_ONBOARD_PATHS[Drm.Widevine] = ""
            config.drmTodayMobile(true)
            config.drmTodayMobileUrl(videoStream.licenseUrl)
        }

        return config
    }
}
