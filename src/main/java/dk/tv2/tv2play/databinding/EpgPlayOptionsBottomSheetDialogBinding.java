/*
 * Holds the inflated EPG play options sheet: inflate creates the layout and bind finds the
 * required child, so callers reach both views without lookups of their own.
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
 * Binding for epg_play_options_bottom_sheet_dialog: a FrameLayout root that holds the ComposeView composeView (id composeView).
 */
public final class EpgPlayOptionsBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private EpgPlayOptionsBottomSheetDialogBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgPlayOptionsBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgPlayOptionsBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only supplies layout params; attaching
    // happens just below.
    View root = inflater.inflate(R.layout.epg_play_options_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgPlayOptionsBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id = R.id.composeView;
    // Searches the root's children and their descendants for the id.
    ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
    if (composeView == null) {
      // Names the missing view by its resource name for the error message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes a FrameLayout root; another root type throws ClassCastException.
    return new EpgPlayOptionsBottomSheetDialogBinding((FrameLayout) rootView, composeView);
  }
}
