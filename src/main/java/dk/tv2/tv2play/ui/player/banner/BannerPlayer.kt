/*
 * Plays one video URL onto a given surface through an Android MediaPlayer, which it creates
 * lazily. prepare must run before play. pause leaves the player ready to resume. stop releases the
 * player and clears it, so the next prepare builds a fresh one.
 */
package dk.tv2.tv2play.ui.player.banner

import android.media.MediaPlayer
import android.view.SurfaceHolder
import timber.log.Timber

class BannerPlayer(val url: String, private var mediaPlayer: MediaPlayer? = null) {

    fun prepare(surfaceHolder: SurfaceHolder) {
        try {
            if (mediaPlayer == null) mediaPlayer = MediaPlayer()

            mediaPlayer?.setDisplay(surfaceHolder)
            // reset returns a reused player to the idle state, which setDataSource requires;
            // without it a second prepare on the same player would throw.
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(url)
            mediaPlayer?.setOnPreparedListener {
                // Once the async prepare finishes, the player moves to 1 ms but does not start;
                // play must be called separately.
                mediaPlayer?.seekTo(1)
            }
            mediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            // Any failure, such as a bad URL or state error, is only logged, and the player is
            // kept.
            Timber.e(e)
        }
    }

    fun play() {
        if (mediaPlayer?.isPlaying == false) mediaPlayer?.start()
    }

    fun stop() {
        if (mediaPlayer?.isPlaying == true) mediaPlayer?.stop()
        // A stopped player is released with its decoder; prepare makes a new one.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun pause() {
        if (mediaPlayer?.isPlaying == true) mediaPlayer?.pause()
    }

    fun isPlaying() = mediaPlayer?.isPlaying == true
}
