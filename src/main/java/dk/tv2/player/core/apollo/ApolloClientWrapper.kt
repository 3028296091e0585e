/*
 * Fetches playback, entity, EPG, tracking and radio data over GraphQL through the injected
 * ApolloClient, exposing each query as an RxJava Single. Each method builds one generated query
 * object from its arguments, runs it through rxApolloSingle, and maps the response data with
 * extension mappers into app models. When the response data or a needed nested field is null, the
 * result falls back to an empty list or an EMPTY constant. The methods share no state beyond the
 * client, so they can be called in any order.
 */
package dk.tv2.player.core.apollo

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional

import dk.tv2.player.core.apollo.data.DetailedAdobeTracking
import dk.tv2.player.core.apollo.data.DetailedNielsen
import dk.tv2.player.core.apollo.data.Entity
import dk.tv2.player.core.apollo.data.Epg
import dk.tv2.player.core.apollo.data.playback.EntityPlaybackMeta
import dk.tv2.player.core.apollo.data.playback.Media
import dk.tv2.player.core.apollo.data.playback.MediaAd
import dk.tv2.player.core.apollo.data.playback.PlaybackQueryOptions
import dk.tv2.player.core.apollo.data.Tracking
import dk.tv2.player.core.apollo.mappers.toDetailedTracking
import dk.tv2.player.core.apollo.mappers.toEntityData
import dk.tv2.player.core.apollo.mappers.toEpgInfo
import dk.tv2.player.core.apollo.mappers.toMediaAd
import dk.tv2.player.core.apollo.mappers.toMediaData
import dk.tv2.player.core.apollo.mappers.toTrackingData
import dk.tv2.player.core.apollo.mappers.toViewData
import dk.tv2.player.core.stream.radio.RadioStream
import dk.tv2.player.mobile.Play_android_broadcastEpgQuery
import dk.tv2.player.mobile.Play_android_detailedAdobeTrackingQuery
import dk.tv2.player.mobile.Play_android_detailedNielsenTrackingQuery
import dk.tv2.player.mobile.Play_android_entityPlaybackQuery
import dk.tv2.player.mobile.Play_android_entityQuery
import dk.tv2.player.mobile.Play_android_mediaAdQuery
import dk.tv2.player.mobile.Play_android_mediaQuery
import dk.tv2.player.mobile.Play_android_mobile_radioQuery
import dk.tv2.player.mobile.type.AudioFormat
import dk.tv2.player.mobile.type.CapabilitiesInput
import dk.tv2.player.mobile.type.Codec
import dk.tv2.player.mobile.type.Drm
import dk.tv2.player.mobile.type.DynamicRange
import dk.tv2.player.mobile.type.Format
import dk.tv2.player.mobile.type.Lar

import io.reactivex.rxjava3.core.Single

class ApolloClientWrapper(private val apolloClient: ApolloClient) {

    fun getMedia(
        options: PlaybackQueryOptions,
        deviceId: String,
        deviceName: String,
        codecs: List<Codec>,
        resolutions: List<String>,
        dynamicRanges: List<DynamicRange>,
    ): Single<List<Media>> {
        // Codecs, dynamic ranges and resolutions come from the caller, while DRM is fixed to
        // Widevine and formats to single- and multi-period DASH. Optional.present sends each list
        // even when it is empty, so an empty codec list goes out as an empty array rather than
        // being omitted.
        val capabilities = CapabilitiesInput(
            codec = Optional.present(codecs),
            drm = listOf(Drm.WIDEVINE),
            dynamicRange = Optional.present(dynamicRanges),
            format = listOf(Format.DASH_SINGLE_PERIOD, Format.DASH_MULTI_PERIOD),
            lar = Optional.present(listOf(Lar.IGNORE, Lar.VELNODEX_CS)),
            resolution = Optional.present(resolutions),
        )
        val query = Play_android_mediaQuery(
            guid = options.guid,
            capabilities = capabilities,
            download = options.download,
            deviceId = deviceId,
            deviceDescription = deviceName
        )

        return apolloClient
            .query(query)
            .rxApolloSingle()
            .map { response ->
                with(response.data?.media?.mediaFragment) {
                    // Inside with, this is null when media or its fragment is missing, which
                    // yields an empty list instead of a null result.
                    this?.toMediaData() ?: emptyList()
                }
            }
    }

    fun getMediaAd(
        options: PlaybackQueryOptions,
        deviceId: String,
        deviceName: String,
        codecs: List<Codec>,
        resolutions: List<String>,
        dynamicRanges: List<DynamicRange>,
    ): Single<MediaAd> {
        // This matches the capability block in getMedia field for field, so the ad query and the
        // media query describe the same device.
        val capabilities = CapabilitiesInput(
            codec = Optional.present(codecs),
            drm = listOf(Drm.WIDEVINE),
            dynamicRange = Optional.present(dynamicRanges),
            format = listOf(Format.DASH_SINGLE_PERIOD, Format.DASH_MULTI_PERIOD),
            lar = Optional.present(listOf(Lar.IGNORE, Lar.VELNODEX_CS)),
            resolution = Optional.present(resolutions),
        )
        val query = Play_android_mediaAdQuery(
            guid = options.guid,
            capabilities = capabilities,
            download = options.download,
            deviceId = deviceId,
            deviceDescription = deviceName
        )
        // Null response data maps to MediaAd.EMPTY, so subscribers never receive null.
        return apolloClient
            .query(query)
            .rxApolloSingle()
            .map { response ->
                response.data?.toMediaAd() ?: MediaAd.EMPTY
            }
    }

    /**
     * Reads entity metadata and VOD tracking from a single query response and packs both into one
     * EntityPlaybackMeta.
     */
    fun getEntityPlaybackMeta(options: PlaybackQueryOptions): Single<EntityPlaybackMeta> {
        val query = Play_android_entityPlaybackQuery(options.guid)
        return apolloClient
            .query(query)
            .rxApolloSingle()
            .map { response ->
                val entity = response.data?.entity?.shallowEntityReflectedFragment?.toEntityData()
                    ?: Entity.Vod.Episode.EMPTY
                // Tracking falls back to Tracking.EMPTY independently of the entity, so one field
                // can be present while the other is empty.
                val tracking = response.data?.tracking?.vodTrackingFragment?.toTrackingData()
                    ?: Tracking.EMPTY
                // Apart from tracking, every field of this Media keeps its EMPTY value, so callers
                // should read only tracking from it.
                val media = Media.EMPTY.copy(tracking = tracking)
                EntityPlaybackMeta(entity, media)
            }
    }

    fun getBroadcast(guid: String): Single<Entity.Broadcast> {
        val query = Play_android_entityQuery(guid)
        return apolloClient
            .query(query)
            .rxApolloSingle()
            .map {
                // toEntityData can return any Entity subtype. If the guid resolves to something
                // other than a broadcast, the safe cast gives null and the result is
                // Broadcast.EMPTY rather than an error.
                it.data?.entity?.entityReflectedFragment?.toEntityData() as? Entity.Broadcast
                    ?: Entity.Broadcast.EMPTY
            }
    }

    fun getBroadcastEpgs(guid: String): Single<List<Epg>> {
        // The query takes a list of guids, so the single guid is wrapped in a one-element list.
        val query = Play_android_broadcastEpgQuery(
            guids = Optional.present(listOf(guid))
        )
        return apolloClient
            .query(query)
            .rxApolloSingle()
            .map { response ->
                with(response.data) { this?.toEpgInfo() ?: listOf() }
            }
    }

    /**
     * toDetailedTracking is chosen by receiver type, so this call and the one in
     * getDetailedNielsenTracking resolve to different mappers despite sharing a name.
     */
    fun getDetailedAdobeTracking(guid: String): Single<List<DetailedAdobeTracking>> {
        val query = Play_android_detailedAdobeTrackingQuery(guid)
        return apolloClient
            .query(query)
            .rxApolloSingle()
            .map { response ->
                response.data?.tracking?.toDetailedTracking() ?: emptyList()
            }
    }

    fun getDetailedNielsenTracking(guid: String): Single<List<DetailedNielsen>> {
        val query = Play_android_detailedNielsenTrackingQuery(guid)
        return apolloClient
            .query(query)
            .rxApolloSingle()
            .map { response ->
                response.data?.tracking?.toDetailedTracking() ?: emptyList()
            }
    }

    fun getRadio(guid: String): Single<RadioStream> {
        // The audio format is fixed to single-period DASH and is not affected by device
        // capabilities.
        val query = Play_android_mobile_radioQuery(
            guid = guid,
            format = AudioFormat.DASH_SINGLE_PERIOD,
        )
        return apolloClient
            .query(query)
            .rxApolloSingle()
            .map { it.data?.toViewData() ?: RadioStream.EMPTY }
    }
}
