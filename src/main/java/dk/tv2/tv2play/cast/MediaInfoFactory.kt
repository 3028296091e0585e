package dk.tv2.tv2play.cast

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject

/**
 * Builds what RemoteMediaClient.load needs: the media (the guid as content id, live or on demand)
 * and the load options, which carry the start position and the receiver's custom data as JSON.
 */
class MediaInfoFactory(
    moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
) {

    private val customDataAdapter = moshi.adapter(TV2ReceiverCustomData::class.java)

    fun createMediaInfo(guid: String, streamType: Int): MediaInfo =
        MediaInfo.Builder(guid)
            .setStreamType(streamType)
            .setContentType(CONTENT_TYPE)
            .build()

    fun createMediaLoadOptions(position: Long, customData: TV2ReceiverCustomData): MediaLoadOptions =
        MediaLoadOptions.Builder()
            .setAutoplay(true)
            .setPlayPosition(position)
            .setCustomData(JSONObject(customDataAdapter.toJson(customData)))
            .build()

    private companion object {
        const val CONTENT_TYPE = "application/x-mpegURL"
    }
}
