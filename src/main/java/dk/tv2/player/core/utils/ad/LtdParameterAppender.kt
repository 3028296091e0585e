package dk.tv2.player.core.utils.ad

import android.net.Uri

import dk.tv2.player.core.utils.extension.addOrReplaceUriParameter

class LtdParameterAppender {

    /**
     * Appends limit targeting parameter describes whether the device ID should be used for ad
     * serving (ltd=1).
     */
    @Suppress("KotlinConstantConditions")
    fun appendTo(url: String): String {
        // Always adds ltd=1 at the top level, even if ltd is already there.
        return Uri.parse(url).buildUpon()
            .appendQueryParameter(KEY_LTD, DEFAULT_LTD_VALUE).build().toString()
    }

    /**
     * Puts ltd=1 inside cust_params instead, e.g. "a=1" becomes "a=1&ltd=1". The url is left as it
     * is when cust_params is absent.
     */
    fun appendToCustomParams(url: String): String {
        var uri: Uri = Uri.parse(url)

        uri.getQueryParameter(CUSTOM_PARAMS_KEY)?.let { customParams ->
            val modifiedCustomParams =
                listOf(customParams, "$KEY_LTD=$DEFAULT_LTD_VALUE").joinToString("&")

            uri = uri.addOrReplaceUriParameter(
                CUSTOM_PARAMS_KEY,
                modifiedCustomParams,
            )
        }

        return uri.toString()
    }

    companion object {
        fun createNew(): LtdParameterAppender = LtdParameterAppender()
        private const val KEY_LTD = "ltd"
        private const val DEFAULT_LTD_VALUE = "1"
        private const val CUSTOM_PARAMS_KEY = "cust_params"
    }
}
