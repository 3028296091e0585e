/*
 * Stores per-download metadata, playback progress, first-playback time and play duration in one
 * private shared-preferences file, and resolves each download's folder under the app's external
 * Movies directory. Every value is kept under a key made of the download id followed by a suffix
 * constant, so all of a download's fields sit side by side in a flat file. saveDownloadMeta and
 * getDownloadMeta round-trip the same fields, and fields that apply only to episodes are written
 * and read only for EPISODE items. It also requests and checks the external-storage write
 * permission.
 */
package dk.tv2.player.downloader.storage

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import dk.tv2.player.downloader.model.DownloadRequest
import dk.tv2.player.downloader.model.ItemType
import dk.tv2.player.downloader.model.Tv2Download
import java.io.File

class DownloaderStorageUtil(private val context: Context) : StorageUtil {

    /**
     * All downloads share this file; for id "abc", the TITLE key is "abctitle".
     */
    private val sharedPrefs = context.getSharedPreferences("dk.tv2.player.core", Context.MODE_PRIVATE)

    /**
     * The result is delivered to the activity's onRequestPermissionsResult under request code
     * PERMISSION_REQUEST.
     */
    override fun askForStoragePermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            PERMISSION_REQUEST
        )
    }

    override fun isExternalStoragePermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Each download gets a subfolder named after its id; this only builds the path and does not
     * create the folder.
     */
    override fun getDownloadFolder(downloadId: String): String {
        val outputFile = File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), downloadId)
        return outputFile.absolutePath
    }

    /**
     * All puts are batched into one editor; apply updates the in-memory values at once and writes
     * to disk in the background.
     */
    override fun saveDownloadMeta(request: DownloadRequest, playDuration: Long) {
        val editor = sharedPrefs.edit()
        with(request) {
            editor.putString("${guid}$TITLE", title)
            editor.putInt("${guid}$DURATION", duration)
            editor.putString("${guid}$SUBTITLE", subtitle)
            editor.putInt("${guid}$PARENTAL_RES_ID", parentalResId)
            editor.putString("${guid}$IMAGE_URL", imageUrl)
            // The enum name is stored so that getDownloadMeta can restore the constant with
            // valueOf.
            editor.putString("${guid}$TYPE", type.name)
            // For other types the series keys are not written, and any values already stored under
            // them for this id are left as they are.
            if (type == ItemType.EPISODE) {
                editor.putString("${guid}$SERIES_TITLE", seriesTitle)
                editor.putString("${guid}$SERIES_GUID", seriesGuid)
                editor.putString("${guid}$EPISODE_DESCRIPTION", episodeDescription)
                editor.putString("${guid}$SERIES_IMAGE_URL", seriesImageUrl)
                editor.putString("${guid}$SEASON_NAME", seasonName)
            }
            // Lists are stored as string sets, so order and duplicates are lost: ["Drama",
            // "Drama", "Crime"] comes back as two entries in any order.
            val categoriesSet = HashSet<String>().apply { addAll(categories) }
            editor.putStringSet("${guid}$CATEGORIES", categoriesSet)
            val genresSet = HashSet<String>().apply { addAll(genres) }
            editor.putStringSet("${guid}$GENRES", genresSet)
            editor.putLong("${guid}$PLAY_DURATION", playDuration)
        }
        editor.apply()
    }

    override fun setFirstPlaybackTime(id: String, time: Long) {
        val editor = sharedPrefs.edit()
        editor.putLong("$id$FIRST_PLAYBACK", time)
        editor.apply()
    }

    /**
     * Returns 0 when nothing is stored, which the player view treats as "not yet played".
     */
    override fun getFirstPlaybackTime(id: String) = sharedPrefs.getLong("$id$FIRST_PLAYBACK", 0L)

    override fun getPlaybackDuration(id: String) = sharedPrefs.getLong("$id$PLAY_DURATION", 0L)

    /**
     * getDownloadMeta reads this value back as progressMs.
     */
    override fun updateProgress(id: String, progressMs: Long) {
        sharedPrefs.edit().putLong("$id$PROGRESS", progressMs).apply()
    }

    /**
     * Returns Tv2Download.EMPTY unless both type and title are stored; otherwise it builds the
     * result from EMPTY and overrides the stored fields.
     */
    override fun getDownloadMeta(id: String): Tv2Download {
        if (hasData(id)) {
            val type = ItemType.valueOf(getValue("$id$TYPE"))
            var download = Tv2Download.EMPTY.copy(
                guid = id,
                title = getValue("$id$TITLE"),
                subtitle = getValue("$id$SUBTITLE"),
                parentalResId = sharedPrefs.getInt("$id$PARENTAL_RES_ID", 0),
                imageUrl = getValue("$id$IMAGE_URL"),
                type = type,
                categories = getList("$id$CATEGORIES"),
                genres = getList("$id$GENRES"),
                progressMs = sharedPrefs.getLong("$id$PROGRESS", 0L),
                duration = sharedPrefs.getInt("$id$DURATION", 0)
            )
            // Episode fields are added with a second copy, so non-episode results keep EMPTY's
            // values for them.
            if (type == ItemType.EPISODE) {
                download = download.copy(
                    seriesTitle = getValue("$id$SERIES_TITLE"),
                    seriesGuid = getValue("$id$SERIES_GUID"),
                    seriesImageUrl = getValue("$id$SERIES_IMAGE_URL"),
                    episodeDescription = getValue("$id$EPISODE_DESCRIPTION"),
                    seasonName = getValue("$id$SEASON_NAME")
                )
            }
            return download
        }
        return Tv2Download.EMPTY
    }

    private fun hasData(id: String) = getValue("$id$TYPE").isNotEmpty() && getValue("$id$TITLE").isNotEmpty()

    override fun deleteDownloadMeta(id: String) {
        sharedPrefs.edit()
            .remove("$id$TITLE")
            .remove("$id$DURATION")
            .remove("$id$SERIES_TITLE")
            .remove("$id$SUBTITLE")
            .remove("$id$PARENTAL_RES_ID")
            .remove("$id$IMAGE_URL")
            .remove("$id$TYPE")
            .remove("$id$SERIES_GUID")
            .remove("$id$SERIES_IMAGE_URL")
            .remove("$id$EPISODE_DESCRIPTION")
            .remove("$id$SEASON_NAME")
            .remove("$id$CATEGORIES")
            .remove("$id$GENRES")
            .remove("$id$PROGRESS")
            .apply()
    }

    /**
     * A missing key gives "", which is what hasData checks for.
     */
    private fun getValue(key: String) = sharedPrefs.getString(key, "") ?: ""

    /**
     * A missing key gives an empty list.
     */
    private fun getList(key: String) = sharedPrefs.getStringSet(key, HashSet<String>())?.toList() ?: emptyList()

    /**
     * Key suffixes are appended to the download id; renaming one orphans values already stored
     * under the old key.
     */
    companion object {
        private const val PERMISSION_REQUEST = 1
        const val TITLE = "title"
        const val DURATION = "duration"
        const val SUBTITLE = "subtitle"
        const val PARENTAL_RES_ID = "parentalResId"
        const val IMAGE_URL = "image"
        const val TYPE = "type"
        const val SERIES_TITLE = "series_title"
        const val SERIES_GUID = "series_guid"
        const val EPISODE_DESCRIPTION = "episode_description"
        const val SERIES_IMAGE_URL = "series_image_url"
        const val SEASON_NAME = "season_name"
        const val CATEGORIES = "categories"
        const val GENRES = "genres"
        const val FIRST_PLAYBACK = "first_playback"
        const val PLAY_DURATION = "play_duration"
        const val PROGRESS = "progress"
    }
}
