package com.branovex.android.player;

/**
 * A source (base URL) selector that the app hands to a {@link PlayerController}, as opposed to the
 * player's internal one. The controller offers none by default.
 */
public interface ExternalSourceSelector {
}
