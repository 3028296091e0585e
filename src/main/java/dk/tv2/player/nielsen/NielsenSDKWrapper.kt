package dk.tv2.player.nielsen

import com.torvetia.app.sdk.AppSdk
import org.json.JSONObject

/**
 * Forwards each call unchanged to AppSdk and adds no state or checks.
 */
class NielsenSDKWrapper(private val appSdk: AppSdk) {
    fun play(obj: JSONObject) = appSdk.play(obj)
    fun loadMetadata(obj: JSONObject) = appSdk.loadMetadata(obj)
    fun end() = appSdk.end()
    fun setPlayheadPosition(pos: Long) = appSdk.setPlayheadPosition(pos)
    fun stop() = appSdk.stop()
}
