package com.branovex.android.player;

import android.content.Context;

import com.branovex.android.PlayerSDK;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;

/**
 * Keeps track of connected audio devices/audio capabilities and allows you to query them.
 */
public class AudioCapabilitiesManager implements AudioCapabilitiesReceiver.Listener {

    public static AudioCapabilitiesManager instance;

    /**
     * Get the default instance of the audio manager.
     *
     * @return the audio capabilities manager instance.
     */
    public static AudioCapabilitiesManager getInstance(Context context) {
        // The context is used only on the first call; later calls return the existing instance and
        // ignore their argument.
        if (instance == null) {
            instance = new AudioCapabilitiesManager(context);
        }
        return instance;
    }

    public AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    public AudioCapabilities audioCapabilities;

    public AudioCapabilitiesManager(Context context) {
        // A null context falls back to PlayerSDK.getContext().
        Context ctx = context != null ? context : PlayerSDK.getContext();

        // The application context keeps the long-lived receiver from holding on to a shorter-lived
        // context such as an Activity.
        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(ctx.getApplicationContext(), this);
        // register returns the current capabilities; later changes arrive through
        // onAudioCapabilitiesChanged.
        audioCapabilities = audioCapabilitiesReceiver.register();
    }

    public AudioCapabilities getAudioCapabilities() {
        return audioCapabilities;
    }

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        this.audioCapabilities = audioCapabilities;
    }
}
