package dk.tv2.tv2play.utils.share

import android.content.Context
import android.content.Intent
import androidx.core.app.ShareCompat

object ShareIntent {
    /**
     * A plain-text share: the subject goes in the subject field, the content and the link in the
     * text, the link on its own line.
     */
    fun create(subject: String, content: String, link: String, context: Context): Intent =
        ShareCompat.IntentBuilder(context)
            .setType("text/plain")
            .setSubject(subject)
            .setText("$content\n$link")
            .intent
}
