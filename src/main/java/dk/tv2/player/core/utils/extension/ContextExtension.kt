/*
 * Classifies the running device from its UI mode, smallest screen width, hinge sensor feature and
 * build manufacturer; each check stands alone.
 */
package dk.tv2.player.core.utils.extension

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build

import dk.tv2.player.core.player.presto.drm.widevine.DeviceDrmStrategy

import kotlin.text.equals

/**
 * Compared in dp: a smallest width of 600 counts as tablet, 599 does not.
 */
private const val TABLET_WIDTH = 600

fun Context.isTv(): Boolean {
    // With the safe cast, a missing service gives null and isTv returns false.
    val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
    return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
}

fun Context.isTablet(): Boolean {
    return resources.configuration.smallestScreenWidthDp >= TABLET_WIDTH
}

fun Context.isFoldable(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE)
}

fun Context.isLenovoTablet(): Boolean {
    // Matches on manufacturer alone, ignoring case, so any model from that maker qualifies.
    return Build.MANUFACTURER.equals(DeviceDrmStrategy.LENOVO_TB_X306F.manufacturer, true)
}
