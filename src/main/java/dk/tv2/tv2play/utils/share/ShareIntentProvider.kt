/*
 * Builds the localized share subject and text from a title, then opens the system chooser with a
 * plain-text share intent for the link.
 */
package dk.tv2.tv2play.utils.share

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dk.tv2.tv2play.R
import kotlinx.coroutines.launch

object ShareIntentProvider {
    fun openShareIntent(fragment: Fragment, title: String, link: String) {
        val subject = fragment.resources.getString(R.string.share_subject_text, title)
        val content = fragment.resources.getString(R.string.share_content_text, title)

        // Reading viewLifecycleOwner needs the fragment's view to exist, and the launched block is
        // cancelled if that view is destroyed before it runs.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val context = fragment.requireContext()

            val shareIntent = ShareIntent.create(subject, content, link, context)

            fragment.startActivity(Intent.createChooser(shareIntent, null))
        }
    }
}
