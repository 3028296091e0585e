/*
 * Extension functions that let activities and contexts do common UI work: showing or hiding the
 * soft keyboard, putting fragments into a container, choosing screen orientation, prompting for
 * in-app updates and the notification permission, removing cached profile images and opening
 * links. Each function acts directly on its receiver and keeps no state of its own. The
 * notification flow is the one chained path: checkNotificationPermission may go through
 * showNotificationPermissionRationaleDialog, and that dialog's OK button makes the same launcher
 * request as the direct branch.
 */
package dk.tv2.tv2play.utils.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import coil.Coil
import coil.memory.MemoryCache

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import dk.tv2.tv2play.R

fun Activity.showKeyboard(focusView: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT marks the request as not made explicitly by the user, so the system may
    // decline to show the keyboard.
    imm.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT)
}

fun Activity.hideKeyboard(focusView: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hiding goes through the view's window token, so the view must be attached to a window; flag
    // 0 adds no extra conditions.
    imm.hideSoftInputFromWindow(focusView.windowToken, 0)
}

fun Activity.hideKeyboard() {
    // Does nothing when no view in the activity has focus.
    currentFocus?.let { hideKeyboard(it) }
}

fun FragmentActivity.replaceFragment(
    fragment: Fragment,
    @IdRes container: Int,
    tag: String = "",
) {
    // commit() schedules the transaction instead of running it at once. Unlike addFragment, this
    // adds no back-stack entry, so Back does not bring the replaced fragment back.
    supportFragmentManager.beginTransaction()
        .replace(container, fragment, tag)
        .commit()
}

fun FragmentActivity.addFragment(
    fragment: Fragment,
    @IdRes container: Int,
    tag: String = "",
) {
    // The transaction goes on the back stack under the same tag, so Back removes the added
    // fragment again.
    supportFragmentManager.beginTransaction().add(container, fragment, tag).addToBackStack(tag)
        .commit()
}

fun Activity.setPreferPortraitScreenOrientation(preferPortrait: Boolean) {
    // Tablets always get UNSPECIFIED. For example, a phone with preferPortrait true gets
    // USER_PORTRAIT, which lets the user's rotation setting pick upright or upside-down portrait.
    requestedOrientation =
        if (resources.isTablet() || !preferPortrait)
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        else
            ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
}

fun Activity.checkForAppUpdate() {
    val appUpdateManager = AppUpdateManagerFactory.create(this)
    val appUpdateInfoTask = appUpdateManager.appUpdateInfo

    // The check runs asynchronously, and only a success listener is attached, so a failed lookup
    // leads to nothing.
    appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            || appUpdateInfo.updateAvailability()
            == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        ) {
            // An update that is available but does not allow the immediate, blocking type is
            // ignored.
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        // Or 'AppUpdateType.FLEXIBLE' for flexible updates.
                        AppUpdateType.IMMEDIATE,
                        this,
                        0
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }
}

fun FragmentActivity.checkNotificationPermission(permissionRequestLauncher: ActivityResultLauncher<String>) {
    // The permission is only requested from API 33, where POST_NOTIFICATIONS exists; on older
    // versions, or when it is already granted, nothing happens.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            // If user has denied the permission previously, show a rationale dialog.
            showNotificationPermissionRationaleDialog {
                permissionRequestLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            permissionRequestLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}

fun Context.showNotificationPermissionRationaleDialog(onAccept: () -> Unit) {
    val dialog = AlertDialog.Builder(
        this,
        R.style.AlertDialog
    ).apply {
        setTitle(R.string.reminder_notification_permission_rationale_title)
        setMessage(R.string.reminder_notification_permission_rationale_message)
        setPositiveButton(
            R.string.action_ok
        ) { dialogInterface, _ ->
            onAccept()
            dialogInterface.dismiss()
        }
    }

    dialog.show()
}

fun Context.clearProfileImageCache(profileIdList: List<Int>) {
    val imageLoader = Coil.imageLoader(this)
    for(profileId in profileIdList){
        // Both caches are keyed by the profile id as a string; if the loader has no disk or memory
        // cache, that step is skipped.
        imageLoader.diskCache?.remove(profileId.toString())
        imageLoader.memoryCache?.remove(MemoryCache.Key(profileId.toString()))
    }
}

fun AppCompatActivity.openLink(url: String) {
    openLink(this, url)
}

fun FragmentActivity.openLink(url: String) {
    openLink(this, url)
}

/**
 * Both public overloads lead here, and the URL is handed to whatever app handles ACTION_VIEW for
 * it.
 */
private fun openLink(activity: Activity, url: String) {
    val openURL = Intent(Intent.ACTION_VIEW)
    openURL.data = Uri.parse(url)
    activity.startActivity(openURL)
}
