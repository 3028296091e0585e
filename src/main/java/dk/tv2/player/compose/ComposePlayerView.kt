/*
 * Plays a progressive video URL in an ExoPlayer PlayerView inside Compose, with its controller
 * hidden, and reports play and pause changes to the caller. The public composable forwards to a
 * private one, which gets a remembered player, hosts it through AndroidView and applies
 * playWhenReady again on every update. Changes reach the callback from both the update pass and a
 * player listener, and the file-level isPlaying flag filters out repeats. Leaving composition
 * removes the listener and releases the player.
 */
package dk.tv2.player.compose

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

// Last playback state reported through onPlaybackStateChanged, shared by all player views in this file.
private var isPlaying: Boolean = false

@Composable
fun ComposablePlayerView(
    videoUrl: String,
    playWhenReady: Boolean,
    onPlaybackStateChanged: (isPlaying: Boolean) -> Unit,
    volume: Float = 1f
) {
    VideoPlayerView(
        videoUrl = videoUrl,
        playWhenReady = playWhenReady,
        volume = volume,
        onPlaybackStateChanged = onPlaybackStateChanged
    )
}

@Composable
private fun VideoPlayerView(
    videoUrl: String,
    playWhenReady: Boolean,
    volume: Float,
    onPlaybackStateChanged: (isPlaying: Boolean) -> Unit
) {
    val context = LocalContext.current

    val player = setUpExoPlayer(context, videoUrl, volume)

    // The factory forces playWhenReady to false, so playback starts only when update applies the
    // caller's flag.
    AndroidView(factory = {
        val playerView = PlayerView(it)
        playerView.player = player
        playerView.player?.playWhenReady = false
        playerView.useController = false
        isPlaying = playerView.player?.isPlaying ?: false
        playerView
    }, update = { playerView ->
        playerView.player?.playWhenReady = playWhenReady

        if (playerView.player == null || playerView.player?.isPlaying != isPlaying) {
            isPlaying = playerView.player?.isPlaying ?: false
            onPlaybackStateChanged.invoke(isPlaying)
        }
    })

    // The constant key means this effect is set up once per entry into composition and is torn
    // down only when the composable leaves.
    DisposableEffect("") {
        val listener = object : Player.EventListener {
            override fun onIsPlayingChanged(playing: Boolean) {
                // The update pass also writes isPlaying, so a change it has already reported is
                // not reported again here.
                if (playing != isPlaying) {
                    isPlaying = playing
                    onPlaybackStateChanged.invoke(playing)
                }
            }
        }
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
}

/**
 * The player is rebuilt only when context changes, so videoUrl and volume take effect only at
 * first creation.
 */
@Composable
private fun setUpExoPlayer(
    context: Context,
    videoUrl: String,
    volume: Float
): ExoPlayer = remember(context) {
    val player = SimpleExoPlayer.Builder(context).build()

    val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
        context,
        Util.getUserAgent(context, context.packageName)
    )

    // Preparing starts loading at once, while playWhenReady false keeps playback paused until the
    // view's update runs.
    player.prepare(
        ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.parse(videoUrl))
    )

    player.playWhenReady = false
    player.volume = volume
    player
}
