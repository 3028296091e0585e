/*
 * Turns ad SDK objects into AdInfo and into a playable stream. An IMA AdEvent always maps to a
 * client-side pre-roll, and a DAI Advert always maps to a server-side mid-roll. Both record the
 * same SDK version from BuildConfig.
 */
package dk.tv2.player.core.stream.ad

import com.google.ads.interactivemedia.v3.api.AdEvent
import com.velnodex.android.hls.analytic.advert.Advert
import dk.tv2.player.core.BuildConfig
import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.stream.video.VideoStream
import java.util.concurrent.TimeUnit

/**
 * The IMA duration is converted from seconds to milliseconds after toLong drops the fraction, so
 * 15.7 s becomes 15 and then 15000 ms. An empty advertiser name becomes "NA", and isSlate copies
 * the bumper flag as text.
 */
fun AdEvent.toAdInfo() = AdInfo(
    id = ad.adId,
    title = ad.title,
    duration = TimeUnit.SECONDS.toMillis(ad.duration.toLong()),
    creativeId = ad.creativeId,
    position = AdInfo.PRE_ROLL,
    stitcher = AdInfo.GOOGLE_IMA,
    system = ad.adSystem,
    technology = AdTechnology.CLIENT_SIDE,
    adManagerName = AdInfo.GOOGLE_IMA_SDK,
    adManagerVersion = BuildConfig.GOOGLE_INTERACTIVE_MEDIA_VERSION,
    advertiser = ad.advertiserName.ifEmpty { AdInfo.NOT_AVAILABLE },
    isSlate = ad.adPodInfo.isBumper.toString(),
    mediaFileApiFramework = AdInfo.NOT_AVAILABLE,
    isPreroll = true,
)

/**
 * Missing strings become "" or "NA" depending on the field. The advertiser takes three paths: null
 * gives "", empty gives "NA", and any other value is kept. The duration is cast to Long without
 * any unit conversion.
 */
fun Advert.toAdInfo() = AdInfo(
    id = identifier ?: AdInfo.EMPTY_VALUE,
    title = adTitle ?: AdInfo.EMPTY_VALUE,
    duration = duration.toLong(),
    creativeId = linearCreative.id ?: AdInfo.NOT_AVAILABLE,
    position = AdInfo.MID_ROLL,
    stitcher = AdInfo.GOOGLE_DAI,
    system = adSystem?.adSystemType ?: AdInfo.EMPTY_VALUE,
    technology = AdTechnology.SERVER_SIDE,
    adManagerName = AdInfo.GOOGLE_DAI_SDK,
    adManagerVersion = BuildConfig.GOOGLE_INTERACTIVE_MEDIA_VERSION,
    advertiser = advertiser?.ifEmpty { AdInfo.NOT_AVAILABLE } ?: AdInfo.EMPTY_VALUE,
    isSlate = AdInfo.DEFAULT_SLATE,
    mediaFileApiFramework = AdInfo.NOT_AVAILABLE,
    isPreroll = false,
)

/**
 * Uses adDefaultUrl unless the advert has a linear creative with a non-null asset URI. That URI
 * then replaces the default.
 */
fun Advert.toStream(adDefaultUrl: String): Stream {
    var url = adDefaultUrl

    linearCreative?.assetUri?.let {
        url = it
    }

    return VideoStream(url)
}
