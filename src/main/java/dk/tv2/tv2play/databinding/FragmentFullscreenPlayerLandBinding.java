/*
 * Holds typed references to the views of the fragment_fullscreen_player_land layout, so callers
 * can reach them without repeated lookups. Both inflate overloads end in bind, which finds each of
 * the twenty required child views by ID in a fixed order. Only after every lookup succeeds does
 * bind call the private constructor with all of them. If any lookup returns null, bind throws a
 * NullPointerException naming that ID, so every field of a returned binding is set. The references
 * are final and assigned once, and the binding holds no other state.
 */
package dk.tv2.tv2play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.circularprogressbar.CircularProgressBar;

import dk.tv2.player.core.view.Tv2PlayerView;
import dk.tv2.tv2play.R;
import dk.tv2.tv2play.utils.views.seekbar.PlayerSeekBar;

public final class FragmentFullscreenPlayerLandBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot; it is typed as ConstraintLayout
   * because bind casts the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediaRouteButton castButton;

  /**
   * A ConstraintLayout helper, but it is bound and required like the other views, so removing it
   * from the XML makes bind fail.
   */
  @NonNull
  public final Guideline centerVerticalGuideline;

  @NonNull
  public final ImageView closeVideoButton;

  @NonNull
  public final TextView episodesTextView;

  @NonNull
  public final FrameLayout overlayView;

  @NonNull
  public final ImageView parentalImageView;

  @NonNull
  public final ImageView playMuteButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final SeekBar playVolumeSeekBar;

  @NonNull
  public final Tv2PlayerView playerView;

  @NonNull
  public final ImageButton retryButton;

  /**
   * Typed as the project's PlayerSeekBar rather than SeekBar. If the view with this ID in the XML
   * is of another class, the assignment in bind fails with ClassCastException rather than the
   * missing-view exception.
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
  public final ImageView thumbsImageView;

  @NonNull
  public final CircularProgressBar videoProgressBar;

  @NonNull
  public final TextView videoTitleTextView;

  @NonNull
  public final LinearLayout vodInfoContainer;

  @NonNull
  public final TextView vodSubtitleTextView;

  /**
   * Only bind calls this constructor, after every lookup has succeeded; it stores the references
   * as given without checks, so the non-null guarantee rests on bind.
   */
  private FragmentFullscreenPlayerLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaRouteButton castButton, @NonNull Guideline centerVerticalGuideline,
      @NonNull ImageView closeVideoButton, @NonNull TextView episodesTextView,
      @NonNull FrameLayout overlayView, @NonNull ImageView parentalImageView,
      @NonNull ImageView playMuteButton, @NonNull ImageView playPauseButton,
      @NonNull SeekBar playVolumeSeekBar, @NonNull Tv2PlayerView playerView,
      @NonNull ImageButton retryButton, @NonNull PlayerSeekBar seekBar,
      @NonNull TextView skipBackwardButton, @NonNull TextView skipForwardButton,
      @NonNull TextView subtitlesTexView, @NonNull ImageView thumbsImageView,
      @NonNull CircularProgressBar videoProgressBar, @NonNull TextView videoTitleTextView,
      @NonNull LinearLayout vodInfoContainer, @NonNull TextView vodSubtitleTextView) {
    this.rootView = rootView;
    this.castButton = castButton;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.closeVideoButton = closeVideoButton;
    this.episodesTextView = episodesTextView;
    this.overlayView = overlayView;
    this.parentalImageView = parentalImageView;
    this.playMuteButton = playMuteButton;
    this.playPauseButton = playPauseButton;
    this.playVolumeSeekBar = playVolumeSeekBar;
    this.playerView = playerView;
    this.retryButton = retryButton;
    this.seekBar = seekBar;
    this.skipBackwardButton = skipBackwardButton;
    this.skipForwardButton = skipForwardButton;
    this.subtitlesTexView = subtitlesTexView;
    this.thumbsImageView = thumbsImageView;
    this.videoProgressBar = videoProgressBar;
    this.videoTitleTextView = videoTitleTextView;
    this.vodInfoContainer = vodInfoContainer;
    this.vodSubtitleTextView = vodSubtitleTextView;
  }

  /**
   * Returns the view this binding was created from, the top of the bound hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenPlayerLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's XML layout parameters are not
    // resolved against any container; the three-argument form is needed when a parent is
    // available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenPlayerLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so LayoutInflater returns the inflated root rather than the parent.
    // Attaching is then done by hand below, which means bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_fullscreen_player_land, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenPlayerLandBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that failed; reaching the end of the block means all twenty views were found.
    missingId: {
      id = R.id.castButton;
      // findChildViewById returns null when no view under rootView carries the ID. Its generic
      // result is cast to the declared type, so a view of another class fails here with
      // ClassCastException.
      MediaRouteButton castButton = ViewBindings.findChildViewById(rootView, id);
      if (castButton == null) {
        break missingId;
      }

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

      id = R.id.episodesTextView;
      TextView episodesTextView = ViewBindings.findChildViewById(rootView, id);
      if (episodesTextView == null) {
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
      Tv2PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      ImageButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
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

      id = R.id.thumbsImageView;
      ImageView thumbsImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbsImageView == null) {
        break missingId;
      }

      id = R.id.videoProgressBar;
      CircularProgressBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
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

      // The cast to ConstraintLayout happens only after every lookup succeeds; a layout whose root
      // is of another class throws ClassCastException here instead.
      return new FragmentFullscreenPlayerLandBinding((ConstraintLayout) rootView, castButton,
          centerVerticalGuideline, closeVideoButton, episodesTextView, overlayView,
          parentalImageView, playMuteButton, playPauseButton, playVolumeSeekBar, playerView,
          retryButton, seekBar, skipBackwardButton, skipForwardButton, subtitlesTexView,
          thumbsImageView, videoProgressBar, videoTitleTextView, vodInfoContainer,
          vodSubtitleTextView);
    }
    // Example: if the first eleven views exist but seekBar is missing, id still equals
    // R.id.seekBar here, and getResourceName turns it into a name of the form package:id/seekBar
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
