package com.branovex.android;

import android.content.Context;

/**
 * Base class for all default and external plugins extending the branoVex player.
 *
 */
public abstract class Plugin {
    /**
     * Registers the plugin at the SDK.
     */
    public abstract void register();

    /**
     * Returns the plugin id.
     */
    public abstract String getId();

    /**
     * Can be overridden in order to initialise the Plugin
     */
    public void init(Context context) {
        // this can be implemented by subclasses.
    }
}
