/*
 * A thin pass-through over AppSdk that exposes only play, metadata loading, playhead, stop and
 * end, so callers depend on this class rather than on the SDK.
 */
package dk.tv2.player.nielsen

import com.torvetia.app.sdk.AppSdk
import org.json.JSONObject

class NielsenSDKWrapper(private val appSdk: AppSdk) {
    fun play(channelInfo: JSONObject) = appSdk.play(channelInfo)
    fun loadMetadata(metadata: JSONObject) = appSdk.loadMetadata(metadata)
    fun end() = appSdk.end()
    fun setPlayheadPosition(pos: Long) = appSdk.setPlayheadPosition(pos)
    fun stop() = appSdk.stop()
}
