/*
 * Binds the views of the offline player layout to typed fields: playback controls, skip buttons, a
 * seek bar and title texts. Callers enter through either inflate method or through bind. Each
 * inflate path inflates the layout without attaching, optionally adds the root to the parent by
 * hand, then hands it to bind. bind resolves all fifteen child ids in a fixed order. It then
 * either calls the private constructor with the found views or throws, naming the first missing
 * id.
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
 * Fields are final and assigned once, so the binding always refers to the views of the one tree
 * passed to bind.
 */
public final class FragmentOfflinePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerVerticalGuideline;

  @NonNull
  public final ImageView closeVideoButton;

  @NonNull
  public final FrameLayout overlayView;

  /**
   * Required like every other field; a layout without this id makes bind throw, even though it is
   * only an image.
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
   * Typed as OfflineTv2PlayerView, unlike the Tv2PlayerView field of the live binding. If the view
   * with this id is of an unrelated class, bind throws a ClassCastException at the assignment.
   */
  @NonNull
  public final OfflineTv2PlayerView playerView;

  /**
   * The app's PlayerSeekBar, kept separate from playVolumeSeekBar, which is a plain SeekBar.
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
   * Private; only bind calls it, and only after all fifteen child views were found, so none of the
   * stored fields is null.
   */
  private FragmentOfflinePlayerBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the root stored by the constructor, the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentOfflinePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's own layout parameters from the layout file are
    // not applied until the caller adds it to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflinePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false on purpose. The inflater then returns the layout root, which bind
    // needs, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_offline_player, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflinePlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is named when more than one view is missing.
      // For example, if both overlayView and seekBar are absent, only overlayView is reported.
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

      // The root must be a ConstraintLayout; any other class throws a ClassCastException at this
      // cast after all lookups have passed.
      return new FragmentOfflinePlayerBinding((ConstraintLayout) rootView,
          centerVerticalGuideline, closeVideoButton, overlayView, parentalImageView,
          playMuteButton, playPauseButton, playVolumeSeekBar, playerView, seekBar,
          skipBackwardButton, skipForwardButton, subtitlesTexView, videoTitleTextView,
          vodInfoContainer, vodSubtitleTextView);
    }
    // id holds the lookup that failed, and getResourceName renders it as package:id/name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
