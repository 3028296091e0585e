/*
 * Empty marker interface, accepted by the AudioFocusManagerProxy constructor.
 */
package com.google.android.exoplayer2;

public interface AudioFocusCallback {
}
