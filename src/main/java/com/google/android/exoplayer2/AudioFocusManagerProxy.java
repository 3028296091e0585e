/*
 * Connects an AudioFocusManager to an ExoPlayerImpl by acting as the manager's player control.
 * Focus decisions come back as player commands, and updatePlayWhenReady folds them into the
 * player's playWhenReady together with a suppression reason and a change reason. Volume multiplier
 * changes are forwarded to the supplied listener. Callers drive it through updateAudioFocus and
 * call release to let the manager release its focus state.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.audio.AudioAttributes;

public final class AudioFocusManagerProxy implements AudioFocusManager.PlayerControl {
  public final ExoPlayerImpl player;
  public final AudioFocusManager audioFocusManager;
  public final VolumeMultiplayerListener volumeMultiplayerListener;

  /**
   * Throws IllegalArgumentException unless player is an ExoPlayerImpl; the callback argument is
   * not stored.
   */
  public AudioFocusManagerProxy(
      Player player,
      Context context,
      VolumeMultiplayerListener volumeMultiplayerListener,
      AudioAttributes audioAttributes,
      AudioFocusCallback callback) {
    if (player instanceof ExoPlayerImpl) {
      this.player = (ExoPlayerImpl) player;
      // The no-argument Handler binds to the calling thread's Looper, so construction needs a
      // thread that has one.
      this.audioFocusManager = new AudioFocusManager(context, new Handler(), this);
      this.volumeMultiplayerListener = volumeMultiplayerListener;
      audioFocusManager.setAudioAttributes(audioAttributes);
    } else {
      throw new IllegalArgumentException("AudioFocusManagerProxy requires an ExoPlayerImpl");
    }
  }

  public float getVolumeMultiplier() {
    return audioFocusManager.getVolumeMultiplier();
  }

  public void release() {
    audioFocusManager.release();
  }

  @Override
  public void setVolumeMultiplier(float volumeMultiplier) {
    volumeMultiplayerListener.onVolumeMultiplier(volumeMultiplier);
  }

  @Override
  public void executePlayerCommand(int playerCommand) {
    this.updatePlayWhenReady(this.player.getPlayWhenReady(), playerCommand);
  }

  public final void updatePlayWhenReady(boolean playWhenReady, int playerCommand) {
    // Traced cases: playWhenReady true with command 0 stays true but gets the transient-focus-loss
    // suppression; with command 1 it stays true with no suppression; with command -1 it becomes
    // false with the audio-focus-loss change reason.
    playWhenReady = playWhenReady && playerCommand != -1;
    int playbackSuppressionReason = playWhenReady && playerCommand != 1
        ? Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS
        : Player.PLAYBACK_SUPPRESSION_REASON_NONE;
    int playWhenReadyChangeReason = playWhenReady || playerCommand == 1
        ? Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST
        : Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS;
    this.player.setPlayWhenReady(playWhenReady, playbackSuppressionReason, playWhenReadyChangeReason);
  }

  /**
   * playWhenReady is unboxed when passed on, so it must not be null.
   */
  public void updateAudioFocus(Boolean playWhenReady, int playerState) {
    int playerCommand = this.audioFocusManager.updateAudioFocus(playWhenReady, playerState);
    this.updatePlayWhenReady(playWhenReady, playerCommand);
  }

  public interface VolumeMultiplayerListener {
    void onVolumeMultiplier(float volumeMultiplier);
  }
}
