/*
 * Declares an empty abstract Runnable, so any concrete subclass must implement run().
 */
package com.velnodex.android.hls.analytic;

public abstract class SessionLive$1 implements Runnable {}
