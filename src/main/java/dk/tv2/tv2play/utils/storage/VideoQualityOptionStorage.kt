/*
 * Stores the chosen video quality as an Int. When nothing is stored, it returns the ordinal of
 * VideoQualityOption.AUTOMATIC, so reordering that enum changes what stored values mean.
 */
package dk.tv2.tv2play.utils.storage

import android.content.SharedPreferences

import dk.tv2.tv2play.ui.videoquality.VideoQualityOption

class VideoQualityOptionStorage(private val sharedPreferences: SharedPreferences) {
    fun getVideoQualityOption(): Int =
        sharedPreferences.getInt(KEY_VIDEO_QUALITY_OPTION, VideoQualityOption.AUTOMATIC.ordinal)

    fun setVideoQualityOption(value: Int) =
        sharedPreferences.edit().putInt(KEY_VIDEO_QUALITY_OPTION, value).apply()

    companion object {
        private const val KEY_VIDEO_QUALITY_OPTION = "key.video_quality_option"
    }
}
