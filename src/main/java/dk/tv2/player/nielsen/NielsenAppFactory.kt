/*
 * Builds the AppSdk from a JSON options object that holds the player's version and name plus the
 * given appId, and adds a debug option when requested.
 */
package dk.tv2.player.nielsen

import android.content.Context
import com.torvetia.app.sdk.AppSdk
import com.torvetia.app.sdk.IAppNotifier
import dk.tv2.player.core.Tv2Player
import org.json.JSONObject

object NielsenAppFactory {
    @Suppress("MagicNumber")
    fun create(
        appId: String,
        context: Context,
        isDebug: Boolean = Tv2Player.playerConfig.isDebug,
        notifier: IAppNotifier
    ): AppSdk {
        val options = JSONObject().put("appversion", Tv2Player.VERSION)
            .put("appname", Tv2Player.NAME)
            .put("appid", appId)

        // isDebug defaults to the player config flag, so callers get debug SDK output without
        // passing it.
        if (isDebug) {
            options.put("nol_devDebug", "DEBUG")
        }

        return AppSdk(context, options, notifier)
    }
}
