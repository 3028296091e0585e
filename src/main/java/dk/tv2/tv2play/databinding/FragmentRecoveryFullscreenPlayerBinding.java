/*
 * Binds the views of the fullscreen recovery player layout to typed fields, so callers reach them
 * without repeated id lookups. Both inflate methods build the view tree and pass it to bind. bind
 * looks up each of the seven child views by id and either builds the binding or throws. getRoot
 * hands back the ConstraintLayout at the top of the tree.
 */
package dk.tv2.tv2play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.circularprogressbar.CircularProgressBar;

import dk.tv2.player.core.view.Tv2PlayerView;
import dk.tv2.tv2play.R;

@SuppressWarnings("unchecked")
public final class FragmentRecoveryFullscreenPlayerBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, unlike the public child-view fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeVideoButton;

  @NonNull
  public final FrameLayout overlayView;

  @NonNull
  public final ImageView playMuteButton;

  @NonNull
  public final ImageView playStopButton;

  @NonNull
  public final SeekBar playVolumeSeekBar;

  @NonNull
  public final Tv2PlayerView playerView;

  @NonNull
  public final CircularProgressBar videoProgressBar;

  private FragmentRecoveryFullscreenPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeVideoButton, @NonNull FrameLayout overlayView,
      @NonNull ImageView playMuteButton, @NonNull ImageView playStopButton,
      @NonNull SeekBar playVolumeSeekBar, @NonNull Tv2PlayerView playerView,
      @NonNull CircularProgressBar videoProgressBar) {
    this.rootView = rootView;
    this.closeVideoButton = closeVideoButton;
    this.overlayView = overlayView;
    this.playMuteButton = playMuteButton;
    this.playStopButton = playStopButton;
    this.playVolumeSeekBar = playVolumeSeekBar;
    this.playerView = playerView;
    this.videoProgressBar = videoProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoveryFullscreenPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from XML are not resolved against any
    // container, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryFullscreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the view is added afterwards instead, and passing the
    // parent still lets the inflater build fitting layout params. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_recovery_fullscreen_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveryFullscreenPlayerBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path, with id still
    // holding the id that failed. For example, if playMuteButton is absent, id equals
    // R.id.playMuteButton when the block exits, and later views are never looked up.
    missingId: {
      id = R.id.closeVideoButton;
      ImageView closeVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (closeVideoButton == null) {
        break missingId;
      }

      id = R.id.overlayView;
      FrameLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.playMuteButton;
      ImageView playMuteButton = ViewBindings.findChildViewById(rootView, id);
      if (playMuteButton == null) {
        break missingId;
      }

      id = R.id.playStopButton;
      ImageView playStopButton = ViewBindings.findChildViewById(rootView, id);
      if (playStopButton == null) {
        break missingId;
      }

      id = R.id.playVolumeSeekBar;
      SeekBar playVolumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.playerView;
      Tv2PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.videoProgressBar;
      CircularProgressBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentRecoveryFullscreenPlayerBinding((ConstraintLayout) rootView,
          closeVideoButton, overlayView, playMuteButton, playStopButton, playVolumeSeekBar,
          playerView, videoProgressBar);
    }
    // Turns the numeric id into its resource name, so the exception names the view and not a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
