/*
 * Holds typed references to the twenty child views of the fragment_fullscreen_player layout, so
 * the player screen can reach its controls without looking them up itself. Callers either inflate
 * the layout through one of the two inflate methods or pass an already inflated view to bind. Both
 * paths end in bind, which finds every view by id before calling the private constructor. The
 * outcome is all or nothing: either every field holds a non-null view, or bind throws before any
 * binding object exists.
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

public final class FragmentFullscreenPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the supplied view to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediaRouteButton castButton;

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

  private FragmentFullscreenPlayerBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentFullscreenPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than parent,
    // which is the view bind needs. The parent only supplies layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_fullscreen_player, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that carries the expected ids. rootView must be a ConstraintLayout, or
   * the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentFullscreenPlayerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still set to the missing view. Only a complete set of views reaches the return inside the
    // block.
    missingId: {
      id = R.id.castButton;
      // findChildViewById returns null when no view beneath rootView has the id. A view of a
      // different class under that id fails the cast instead of taking the null path.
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

      // The view under this id must be a Tv2PlayerView; any other class gives a cast error rather
      // than a missing-view error.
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

      // The field and R.id.subtitlesTexView share this spelling, so renaming the id in the layout
      // means updating this lookup as well.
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

      // Lookups run in a fixed order and stop at the first miss, so when several views are absent
      // only the first one in this sequence is named.
      id = R.id.vodSubtitleTextView;
      TextView vodSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vodSubtitleTextView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new FragmentFullscreenPlayerBinding((ConstraintLayout) rootView, castButton,
          centerVerticalGuideline, closeVideoButton, episodesTextView, overlayView,
          parentalImageView, playMuteButton, playPauseButton, playVolumeSeekBar, playerView,
          retryButton, seekBar, skipBackwardButton, skipForwardButton, subtitlesTexView,
          thumbsImageView, videoProgressBar, videoTitleTextView, vodInfoContainer,
          vodSubtitleTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view as it is named in resources rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
