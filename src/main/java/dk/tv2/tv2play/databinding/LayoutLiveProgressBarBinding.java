/*
 * Binds the layout_live_progress_bar layout: a ConstraintLayout root holding two TextViews and a
 * LinearProgressIndicator. bind looks each child up by id and returns a binding only when all
 * three are found. Otherwise it throws, naming the first view that was not found.
 */
package dk.tv2.tv2play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import dk.tv2.tv2play.R;

public final class LayoutLiveProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final TextView positionTextView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  private LayoutLiveProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView durationTextView, @NonNull TextView positionTextView,
      @NonNull LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.durationTextView = durationTextView;
    this.positionTextView = positionTextView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: durationTextView, then positionTextView, then progressBar. id
    // is overwritten before each lookup, so at any break it holds the id that failed. For example,
    // if both text views are found but progressBar is not, the message names progressBar.
    missingId: {
      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.positionTextView;
      TextView positionTextView = ViewBindings.findChildViewById(rootView, id);
      if (positionTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findChildViewById returns the view already typed as the variable's type. A view with this
      // id that is not a LinearProgressIndicator would fail with ClassCastException here, not
      // reach the missing-view path.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This is reached only when all three lookups are non-null. The root is cast to
      // ConstraintLayout, so a root of another type throws here.
      return new LayoutLiveProgressBarBinding((ConstraintLayout) rootView, durationTextView,
          positionTextView, progressBar);
    }
    // Only a missing child leads here. The resource name of the last id tried is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
