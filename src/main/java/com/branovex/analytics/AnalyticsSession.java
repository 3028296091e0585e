/*
 * Defines the analytics hooks that a player plugin component receives: start, stop, ad errors,
 * seek phases, player state changes and release. Every hook is guarded by one shared enabled
 * switch. Each public method forwards to its abstract *Internal counterpart only while enabled is
 * true, so subclasses implement the hooks and callers use the public methods.
 */
package com.branovex.analytics;

import com.branovex.android.adverts.Ad;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerControllerPlugin;
import com.branovex.android.player.exceptions.BranovexPlayerException;

public abstract class AnalyticsSession implements PlayerControllerPlugin.Component {

  /**
   * Read on every call. While it is false, calls are dropped rather than deferred, so nothing is
   * replayed when it is set back to true.
   */
  public boolean enabled = true;

  public void start(PlayerController playerController, AnalyticsMetaData metaData) {
    if (enabled) {
      startInternal(playerController, metaData);
    }
  }

  public abstract void startInternal(PlayerController playerController, AnalyticsMetaData metaData);

  public void stop() {
    if (enabled) {
      stopInternal();
    }
  }

  public abstract void stopInternal();

  public void  adError(Ad ad, BranovexPlayerException e) {
    if (enabled) {
      adErrorInternal(ad, e);
    }
  }

  public abstract void adErrorInternal(Ad ad, BranovexPlayerException e);


  public void seekStart(long seekPosition){
    if (enabled) {
      seekStartInternal(seekPosition);
    }
  }

  public abstract void seekStartInternal(long seekPosition);


  public void seekEnd(){
    if (enabled) {
      seekEndInternal();
    }
  }

  public abstract void seekEndInternal();

  public void seekProcessed(){
    if (enabled) {
      seekProcessedInternal();
    }
  }

  public abstract void seekProcessedInternal();


  public void onExoPlayerStateChanged(boolean playWhenReady, int playbackState) {
    if (enabled) {
      onExoPlayerStateChangedInternal(playWhenReady, playbackState);
    }
  }

  public abstract void onExoPlayerStateChangedInternal(boolean playWhenReady, int playbackState);


  /**
   * Release is gated like every other hook, so a disabled session skips releaseInternal as well.
   */
  public void release() {
    if (enabled) {
      releaseInternal();
    }
  }

  public abstract void releaseInternal();

}
