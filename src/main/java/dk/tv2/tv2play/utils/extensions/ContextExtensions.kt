/*
 * Context helpers that open store pages, find the hosting Activity and start a feedback email;
 * each one builds an implicit intent and hands it to the system.
 */
package dk.tv2.tv2play.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build

import dk.tv2.tv2play.R

fun Context.launchGooglePlay(packageName: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
}

fun Context.launchGooglePlayWeb(packageName: String) {
    startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
        )
    )
}

fun Context.findActivity(): Activity {
    var context = this
    // Unwraps ContextWrapper layers, for example a themed wrapper around an Activity, until an
    // Activity turns up; a base context that is not a wrapper ends the loop and throws.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("no activity")
}

fun Context.launchFeedback(email: String? = null) {
    Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email ?: getString(R.string.feedback_recipient)))
        putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject))
        putExtra(
            Intent.EXTRA_TEXT, getString(
                R.string.feedback_message,
                "6.2.0", Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE
            )
        )
        type = "message/rfc822"
    }.also {
        // The chooser starts only if some app resolves the message/rfc822 intent, so with no mail
        // handler the call does nothing.
        if (it.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(it, ""))
        }
    }
}
