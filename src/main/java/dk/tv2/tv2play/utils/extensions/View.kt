/*
 * Resolves string resources through a view's context, and reports fullscreen when the hosting
 * activity's decor view has system UI visibility flags set.
 */
package dk.tv2.tv2play.utils.extensions

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes

fun View.getString(@StringRes resourceId: Int): String {
    return context.getString(resourceId)
}

fun View.isFullscreen(): Boolean {
    val systemUiVisibility = (context as? Activity)?.window?.decorView?.systemUiVisibility
    return !(systemUiVisibility == 0)
}
