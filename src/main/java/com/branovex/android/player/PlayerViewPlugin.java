package com.branovex.android.player;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.logutils.Log;

import java.lang.reflect.TypeVariable;
import java.util.Collection;
import java.util.Collections;

/**
 * An {@link PlayerViewPlugin} adds custom UI components to the {@link PlayerView}. It can add custom controls such as gesture detectors, as well as custom controls and views.
 * <p>
 * Registered plugins are collected through {@link com.branovex.android.PlayerSDK#getPlayerViewPlugins()}.
 */
public interface PlayerViewPlugin {
    PlayerViewComponent create();

    /**
     * A component created by a {@link PlayerViewPlugin}.
     */
    interface PlayerViewComponent {

        /**
         * PlayerViewPluginProxy uses this id to skip duplicate components. A null id is never
         * deduplicated.
         */
        Class id();

        /**
         * Returns the views added to the player view. PlayerView collects them and registers each
         * one with the controller under its view id.
         */
        Collection<View> attachToPlayerView(@NonNull final PlayerView playerView);

        /**
         * Components are attached in ascending elevation, so higher values draw on top.
         */
        int getViewElevation();

    }

    /**
     * An {@link PlayerViewComponent} which adds exactly one visual component to the {@link PlayerView}.
     */
    abstract class SingleViewPlayerViewComponent implements PlayerViewComponent {
        public View view;

        @Override
        public Class id() {
            return getClass();
        }


        @CallSuper
        @Override
        public Collection<View> attachToPlayerView(@NonNull final PlayerView playerView) {
            // The view is created once and reused on later attaches. Its id is set and attachView
            // runs on every call.
            if (this.view == null) {
                this.view = createView(playerView);
            }
            if (this.view != null) {
                this.view.setId(getViewId());
                attachView(playerView, this.view);
                return Collections.singletonList(this.view);
            } else {
                Log.w(getClass().getSimpleName(), "Could not create " + getGenericTypeName());
                return Collections.emptyList();
            }
        }

        /**
         * Used only for log messages. It gives the name of the class's first type variable, or the
         * simple class name when there is none.
         */
        public final String getGenericTypeName() {
            Class clazz = getClass();
            TypeVariable[] typeParameters = clazz.getTypeParameters();
            if (typeParameters.length == 0) {
                return clazz.getSimpleName();
            }
            return typeParameters[0].getName();
        }

        /**
         * Attach the given view to the player view. The view may initialize itself.
         * @param playerView The player view to attach the view to.
         * @param view The view to attach to the player view.
         */
        public abstract void attachView(@NonNull PlayerView playerView, @NonNull View view);

        /**
         * Return the created view or {@code null} if not implemented.
         *
         * @return The created view or {@code null}.
         */
        @Nullable
        public abstract View createView(@NonNull PlayerView playerView);

        /**
         * Return the view id used to attach the ui view to the player view tree.
         * @return The view id.
         */
        public abstract int getViewId();

        /**
         * The view that was attached to the playerview using {@link #createView(PlayerView)}.
         * @return The view or {@code null} if the view was not created.
         */
        @Nullable
        public View getView() {
            return view;
        }

    }
}
