/*
 * Binds the views of the landscape offline player layout to typed fields. The field set and lookup
 * order match FragmentOfflinePlayerBinding in this document; only the inflated layout resource
 * differs, so code using either binding sees the same members. Both inflate methods inflate
 * without attaching, optionally add the root to the parent, then pass it to bind. bind checks the
 * fifteen required child ids in order and builds the binding, or throws with the name of the first
 * missing one.
 */
package dk.tv2.tv2play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.tv2.player.downloader.player.OfflineTv2PlayerView;
import dk.tv2.tv2play.R;
import dk.tv2.tv2play.utils.views.seekbar.PlayerSeekBar;

/**
 * Holds final references set once by the private constructor; a new inflation produces a new
 * binding instead of updating this one.
 */
public final class FragmentOfflinePlayerLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerVerticalGuideline;

  @NonNull
  public final ImageView closeVideoButton;

  @NonNull
  public final FrameLayout overlayView;

  /**
   * Still required here, so the landscape layout must contain this id just as the other offline
   * layout does, or bind throws.
   */
  @NonNull
  public final ImageView parentalImageView;

  @NonNull
  public final ImageView playMuteButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final SeekBar playVolumeSeekBar;

  /**
   * If the view found under this id is not an OfflineTv2PlayerView, the assignment in bind throws
   * a ClassCastException rather than returning null.
   */
  @NonNull
  public final OfflineTv2PlayerView playerView;

  /**
   * A PlayerSeekBar, distinct from playVolumeSeekBar, which is a plain SeekBar.
   */
  @NonNull
  public final PlayerSeekBar seekBar;

  @NonNull
  public final TextView skipBackwardButton;

  @NonNull
  public final TextView skipForwardButton;

  @NonNull
  public final TextView subtitlesTexView;

  @NonNull
  public final TextView videoTitleTextView;

  @NonNull
  public final LinearLayout vodInfoContainer;

  @NonNull
  public final TextView vodSubtitleTextView;

  /**
   * Private, so instances come only from bind, after every child lookup has returned a view; that
   * keeps each NonNull field non-null.
   */
  private FragmentOfflinePlayerLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerVerticalGuideline, @NonNull ImageView closeVideoButton,
      @NonNull FrameLayout overlayView, @NonNull ImageView parentalImageView,
      @NonNull ImageView playMuteButton, @NonNull ImageView playPauseButton,
      @NonNull SeekBar playVolumeSeekBar, @NonNull OfflineTv2PlayerView playerView,
      @NonNull PlayerSeekBar seekBar, @NonNull TextView skipBackwardButton,
      @NonNull TextView skipForwardButton, @NonNull TextView subtitlesTexView,
      @NonNull TextView videoTitleTextView, @NonNull LinearLayout vodInfoContainer,
      @NonNull TextView vodSubtitleTextView) {
    this.rootView = rootView;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.closeVideoButton = closeVideoButton;
    this.overlayView = overlayView;
    this.parentalImageView = parentalImageView;
    this.playMuteButton = playMuteButton;
    this.playPauseButton = playPauseButton;
    this.playVolumeSeekBar = playVolumeSeekBar;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.skipBackwardButton = skipBackwardButton;
    this.skipForwardButton = skipForwardButton;
    this.subtitlesTexView = subtitlesTexView;
    this.videoTitleTextView = videoTitleTextView;
    this.vodInfoContainer = vodInfoContainer;
    this.vodSubtitleTextView = vodSubtitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout stored at construction, the same object each time.
    return rootView;
  }

  @NonNull
  public static FragmentOfflinePlayerLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout parameters and is not attached; the caller
    // places it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflinePlayerLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the landscape resource. Attach is always false, so the inflater returns the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.fragment_offline_player_land, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand; attachToParent set to true with a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflinePlayerLandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the lookup that failed.
      // Views checked later in this order are never looked up.
      id = R.id.centerVerticalGuideline;
      Guideline centerVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuideline == null) {
        break missingId;
      }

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

      id = R.id.parentalImageView;
      ImageView parentalImageView = ViewBindings.findChildViewById(rootView, id);
      if (parentalImageView == null) {
        break missingId;
      }

      id = R.id.playMuteButton;
      ImageView playMuteButton = ViewBindings.findChildViewById(rootView, id);
      if (playMuteButton == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.playVolumeSeekBar;
      SeekBar playVolumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.playerView;
      OfflineTv2PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      PlayerSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.skipBackwardButton;
      TextView skipBackwardButton = ViewBindings.findChildViewById(rootView, id);
      if (skipBackwardButton == null) {
        break missingId;
      }

      id = R.id.skipForwardButton;
      TextView skipForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (skipForwardButton == null) {
        break missingId;
      }

      id = R.id.subtitlesTexView;
      TextView subtitlesTexView = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesTexView == null) {
        break missingId;
      }

      id = R.id.videoTitleTextView;
      TextView videoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleTextView == null) {
        break missingId;
      }

      id = R.id.vodInfoContainer;
      LinearLayout vodInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vodInfoContainer == null) {
        break missingId;
      }

      id = R.id.vodSubtitleTextView;
      TextView vodSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vodSubtitleTextView == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new FragmentOfflinePlayerLandBinding((ConstraintLayout) rootView,
          centerVerticalGuideline, closeVideoButton, overlayView, parentalImageView,
          playMuteButton, playPauseButton, playVolumeSeekBar, playerView, seekBar,
          skipBackwardButton, skipForwardButton, subtitlesTexView, videoTitleTextView,
          vodInfoContainer, vodSubtitleTextView);
    }
    // getResourceName turns the failed id into the package:id/name form, for example ending in
    // id/seekBar when only seekBar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
