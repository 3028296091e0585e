package dk.tv2.tv2play.utils.launcher

import android.content.Context
import dk.tv2.tv2play.utils.extensions.launchFeedback

/**
 * Opens a mail to the feedback address, with the app version and device filled in.
 */
object FeedbackMailLauncher {

    fun launch(context: Context, email: String) {
        context.launchFeedback(email)
    }
}
