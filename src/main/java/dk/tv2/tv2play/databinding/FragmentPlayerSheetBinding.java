/*
 * Holds the inflated player sheet layout: inflate builds it, and bind finds the playerContainer
 * FrameLayout and pairs it with the LinearLayout root.
 */
package dk.tv2.tv2play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.tv2.tv2play.R;

/**
 * Binding for fragment_player_sheet: a LinearLayout root that holds the FrameLayout playerContainer (id playerContainer).
 */
public final class FragmentPlayerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout playerContainer;

  private FragmentPlayerSheetBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout playerContainer) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that parent only lends layout params; the view is added
    // below if asked.
    View root = inflater.inflate(R.layout.fragment_player_sheet, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerSheetBinding bind(@NonNull View rootView) {
    int id = R.id.playerContainer;
    // Searched for among the root's children and their subtrees.
    FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
    if (playerContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the id's resource name, so a layout that lost the view is easy to
      // spot.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentPlayerSheetBinding((LinearLayout) rootView, playerContainer);
  }
}
