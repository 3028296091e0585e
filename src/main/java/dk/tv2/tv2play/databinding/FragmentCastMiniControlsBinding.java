/*
 * Holds the inflated cast mini controls layout: inflate builds it, and bind checks that the
 * chromecastMiniComposeView child exists before wrapping it with the FrameLayout root.
 */
package dk.tv2.tv2play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.compose.ui.platform.ComposeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.tv2.tv2play.R;

/**
 * Binding for fragment_cast_mini_controls: a FrameLayout root that holds the ComposeView chromecastMiniComposeView (id chromecastMiniComposeView).
 */
public final class FragmentCastMiniControlsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView chromecastMiniComposeView;

  private FragmentCastMiniControlsBinding(@NonNull FrameLayout rootView, @NonNull ComposeView chromecastMiniComposeView) {
    this.rootView = rootView;
    this.chromecastMiniComposeView = chromecastMiniComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastMiniControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastMiniControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the attach step follows by hand.
    View root = inflater.inflate(R.layout.fragment_cast_mini_controls, parent, false);
    if (attachToParent) {
      // Requires a non-null parent here; with attachToParent true and a null parent, addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastMiniControlsBinding bind(@NonNull View rootView) {
    int id = R.id.chromecastMiniComposeView;
    // Looks through the root's children and their subtrees, not the root itself.
    ComposeView chromecastMiniComposeView = ViewBindings.findChildViewById(rootView, id);
    if (chromecastMiniComposeView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // A layout without that id fails here at once rather than leaving a null field.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentCastMiniControlsBinding((FrameLayout) rootView, chromecastMiniComposeView);
  }
}
