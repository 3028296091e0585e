/*
 * Rebuilds the query, keeping parameter order: a=1&b=2 with b=3 gives a=1&b=3, with c=3 gives
 * a=1&b=2&c=3.
 */
package dk.tv2.player.core.utils.extension

import android.net.Uri

fun Uri.addOrReplaceUriParameter(key: String, newValue: String): Uri {
    val builder = buildUpon()

    builder.clearQuery()

    // Repeated parameters collapse to their first value.
    for (param in queryParameterNames) {
        if (param != key) {
            builder.appendQueryParameter(param, getQueryParameter(param))
        } else {
            builder.appendQueryParameter(key, newValue)
        }
    }

    if (!queryParameterNames.contains(key)) {
        builder.appendQueryParameter(key, newValue)
    }

    return builder.build()
}
