package com.branovex.android.player;

import android.os.Bundle;
import android.view.ViewGroup;

import java.util.Collection;

/**
 * A special plugin for {@link PlayerController} that allows interaction to be loaded as part of the lifecycle of the
 * player.
 *
 * Plugins create {@link Component} from a {@link PlayerController}. A component is always associated with a specific
 * {@link PlayerController} instance.
 */
public interface PlayerControllerPlugin {

    /**
     * Creates a component for the given {@link PlayerController}. If the plugin does not provide a component it
     * shall return null.
     */
    Component create(PlayerController playerController);

    /**
     * Each component belongs to one PlayerController and receives that controller in every
     * callback. id returns a Class that serves as the component's unique identifier. onOpenState
     * and onOpenBundle are called before every model open, even an empty one, so a component can
     * store state in the PlayerConfig or react to the Bundle. onDestroy is the point at which a
     * component may release everything it holds.
     */
    interface Component {
        /**
         * A unique identifier for this {@link Component}.
         *
         * @return a unique identifier of the plugin.
         */
        Class id();

        /**
         * Called when the {@link PlayerController} is getting destroyed. Component may release all resources.
         *
         * @param controller the {@link PlayerController}.
         */
        void onDestroy(PlayerController controller);

        /**
         * Called when a new model is about to be opened, even if the model is empty. Allows plugins to store state
         * in the provided config.
         *
         * @param controller the {@link PlayerController}.
         * @param config     the {@link PlayerConfig} of the model.
         */
        void onOpenState(PlayerController controller, PlayerConfig config);

        /**
         * Called when a new model is about to be opened from a {@link Bundle}. It will be called even if the model is
         * empty.
         *
         * @param controller the {@link PlayerController}.
         * @param bundle     the bundle of the model.
         */
        void onOpenBundle(PlayerController controller, Bundle bundle);
    }

    /**
     * A component that provides view access to the component. See {@link ComponentViewListener}.
     */
    interface VisualComponent extends Component, ComponentViewListener {
    }

    /**
     * Can be implemented by a {@link Component} to be notified if the views of the container that includes the player
     * are created or updated.
     */
    interface ComponentViewListener {
        /**
         * Whenever the container is created/updated the plugins may scan for views and return them as a collection.
         * In case there are no views found the method may return an empty list.
         *
         * @param container the container that hosting the playback UI.
         * @return a collection of views that are associated with the plugin.
         */
        Collection scanComponentViews(ViewGroup container);

        /**
         * Notify plugins that the views have been updated.
         *
         * @param playerController the player controller associated with this component.
         */
        void onComponentViewsChanged(PlayerController playerController);
    }
}
