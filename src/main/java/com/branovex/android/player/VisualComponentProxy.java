package com.branovex.android.player;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Collection;

/**
 * Visual component that forwards the handling of its component views to a
 * {@link PlayerControllerPlugin.ComponentViewListener}.
 *
 */
@SuppressWarnings("unused")
public abstract class VisualComponentProxy implements PlayerControllerPlugin.VisualComponent {

  @Override
  public void onOpenBundle(PlayerController controller, Bundle bundle) {}

  @Override
  public void onOpenState(PlayerController controller, PlayerConfig config) {
    playerController = controller;
  }

  @Override
  public void onDestroy(PlayerController controller) {
    pendingContainer = null;
    playerController = null;
  }

  public PlayerController playerController;
  public WeakReference<PlayerControllerPlugin.ComponentViewListener> componentsViewListener;
  public WeakReference<ViewGroup> pendingContainer;

  @Override
  public void onComponentViewsChanged(PlayerController controller) {
    PlayerControllerPlugin.ComponentViewListener listener =
        componentsViewListener != null ? componentsViewListener.get() : null;
    if (listener != null) {
      listener.onComponentViewsChanged(controller);
    }
  }

  @Override
  public Collection<Pair<Integer, View>> scanComponentViews(ViewGroup viewContainer) {
    PlayerControllerPlugin.ComponentViewListener listener =
        componentsViewListener != null ? componentsViewListener.get() : null;
    if (listener != null) {
      return listener.scanComponentViews(viewContainer);
    } else {
      pendingContainer = new WeakReference<ViewGroup>(viewContainer);
      return null;
    }
  }

  /**
   * Sets the listener that will manage the component's views. A container that was scanned
   * before a listener was set is handed to the new listener right away.
   * 
   * @param componentViewListener The listener the proxy will forward calls to.
   */
  public void setComponentViewListener(PlayerControllerPlugin.ComponentViewListener componentViewListener) {
    if (componentViewListener != null) {
      componentsViewListener = new WeakReference<PlayerControllerPlugin.ComponentViewListener>(componentViewListener);
      ViewGroup pending = pendingContainer != null ? pendingContainer.get() : null;
      if (pending != null) {
        Collection<Pair<Integer, View>> pendingCollection = componentViewListener.scanComponentViews(pending);
        if (pendingCollection != null) {
          for (Pair<Integer, View> id : pendingCollection) {
            playerController.setComponentView(id.first, id.second);
          }
        }
        pendingContainer = null;
      }
    } else {
      componentsViewListener = null;
    }
  }
  
}
