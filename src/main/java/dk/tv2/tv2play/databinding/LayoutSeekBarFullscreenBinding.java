/*
 * Binds the layout_seek_bar_fullscreen layout, whose views are inflated straight into a parent
 * supplied by the caller. The binding's root is that parent, not a newly created view, so rootView
 * is typed as a plain View. bind requires three children: a duration TextView, a SeekBar and a
 * position TextView.
 */
package dk.tv2.tv2play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.tv2.tv2play.R;

public final class LayoutSeekBarFullscreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final SeekBar playerSeekBar;

  @NonNull
  public final TextView positionTextView;

  private LayoutSeekBarFullscreenBinding(@NonNull View rootView,
      @NonNull TextView durationTextView, @NonNull SeekBar playerSeekBar,
      @NonNull TextView positionTextView) {
    this.rootView = rootView;
    this.durationTextView = durationTextView;
    this.playerSeekBar = playerSeekBar;
    this.positionTextView = positionTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeekBarFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because there is no separate root view to return. A null parent fails
    // here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and parent then serves as
    // the root passed to bind.
    inflater.inflate(R.layout.layout_seek_bar_fullscreen, parent);
    // The lookups search inside the caller's parent, so any earlier child with the same id could
    // be the one that is found.
    return bind(parent);
  }

  @NonNull
  public static LayoutSeekBarFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order duration, seek bar, position, and id records the current lookup.
    // For example, if playerSeekBar is missing, the loop breaks with id equal to
    // R.id.playerSeekBar and the message names that view.
    missingId: {
      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.playerSeekBar;
      SeekBar playerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekBar == null) {
        break missingId;
      }

      id = R.id.positionTextView;
      TextView positionTextView = ViewBindings.findChildViewById(rootView, id);
      if (positionTextView == null) {
        break missingId;
      }

      // The root is stored without a cast, since it can be any View.
      return new LayoutSeekBarFullscreenBinding(rootView, durationTextView, playerSeekBar,
          positionTextView);
    }
    // Turns the failing id into its resource name so the NullPointerException message names the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
