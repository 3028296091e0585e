/*
 * Binds the views of the landscape live fullscreen player layout to typed fields, so callers reach
 * each control without their own id lookups. Control enters through one of the two inflate methods
 * or through bind directly. Both inflate paths end in bind, which looks up every required child id
 * in a fixed order and then either builds the binding or throws. The private constructor only
 * stores what bind found, and getRoot hands back the same ConstraintLayout that bind received.
 * Instances share no state; each binding holds references into a single inflated view tree.
 */
package dk.tv2.tv2play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.budiyev.android.circularprogressbar.CircularProgressBar;

import dk.tv2.player.core.view.Tv2PlayerView;
import dk.tv2.tv2play.R;
import dk.tv2.tv2play.utils.views.seekbar.LiveProgressBar;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * of the tree it was built from. Inflating again gives a new binding and does not update this one.
 */
public final class FragmentLiveFullscreenPlayerLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediaRouteButton castButton;

  @NonNull
  public final Guideline centerVerticalGuideline;

  @NonNull
  public final ImageView closeVideoButton;

  @NonNull
  public final ImageView contentProviderLogo;

  @NonNull
  public final TextView contentProvidersTextView;

  /**
   * Declared with the app's own LiveProgressBar type. If the view carrying this id is of an
   * unrelated class, the assignment in bind fails with a ClassCastException instead of yielding
   * null.
   */
  @NonNull
  public final LiveProgressBar liveProgressBar;

  @NonNull
  public final FrameLayout overlayView;

  @NonNull
  public final TextView playFromBeginningButton;

  @NonNull
  public final ImageView playMuteButton;

  @NonNull
  public final ImageView playStopButton;

  @NonNull
  public final SeekBar playVolumeSeekBar;

  /**
   * The same type rule as for liveProgressBar applies when bind assigns this field.
   */
  @NonNull
  public final Tv2PlayerView playerView;

  @NonNull
  public final LottieAnimationView popupAnimationView;

  @NonNull
  public final TextView programTime;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final ImageButton retryButton;

  @NonNull
  public final TextView subtitlesTexView;

  @NonNull
  public final CircularProgressBar videoProgressBar;

  /**
   * Private, so the only way to get an instance is through bind. bind calls this only after all
   * eighteen child lookups succeed, which is what makes the NonNull marks on the fields hold.
   */
  private FragmentLiveFullscreenPlayerLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaRouteButton castButton, @NonNull Guideline centerVerticalGuideline,
      @NonNull ImageView closeVideoButton, @NonNull ImageView contentProviderLogo,
      @NonNull TextView contentProvidersTextView, @NonNull LiveProgressBar liveProgressBar,
      @NonNull FrameLayout overlayView, @NonNull TextView playFromBeginningButton,
      @NonNull ImageView playMuteButton, @NonNull ImageView playStopButton,
      @NonNull SeekBar playVolumeSeekBar, @NonNull Tv2PlayerView playerView,
      @NonNull LottieAnimationView popupAnimationView, @NonNull TextView programTime,
      @NonNull TextView programTitle, @NonNull ImageButton retryButton,
      @NonNull TextView subtitlesTexView, @NonNull CircularProgressBar videoProgressBar) {
    this.rootView = rootView;
    this.castButton = castButton;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.closeVideoButton = closeVideoButton;
    this.contentProviderLogo = contentProviderLogo;
    this.contentProvidersTextView = contentProvidersTextView;
    this.liveProgressBar = liveProgressBar;
    this.overlayView = overlayView;
    this.playFromBeginningButton = playFromBeginningButton;
    this.playMuteButton = playMuteButton;
    this.playStopButton = playStopButton;
    this.playVolumeSeekBar = playVolumeSeekBar;
    this.playerView = playerView;
    this.popupAnimationView = popupAnimationView;
    this.programTime = programTime;
    this.programTitle = programTitle;
    this.retryButton = retryButton;
    this.subtitlesTexView = subtitlesTexView;
    this.videoProgressBar = videoProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind rather than doing a fresh lookup, so it is the same object on
    // every call.
    return rootView;
  }

  @NonNull
  public static FragmentLiveFullscreenPlayerLandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root gets no layout parameters from a parent,
    // and the caller must add it to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveFullscreenPlayerLandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, so the inflater returns the
    // layout root itself rather than the parent. When a parent is given, it still supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.fragment_live_fullscreen_player_land, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. Passing attachToParent as true with a null
      // parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveFullscreenPlayerLandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this fixed order and id is overwritten before each one. When several
      // views are missing, only the first in this sequence is reported.
      id = R.id.castButton;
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

      id = R.id.contentProviderLogo;
      ImageView contentProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (contentProviderLogo == null) {
        break missingId;
      }

      id = R.id.contentProvidersTextView;
      TextView contentProvidersTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentProvidersTextView == null) {
        break missingId;
      }

      id = R.id.liveProgressBar;
      LiveProgressBar liveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (liveProgressBar == null) {
        break missingId;
      }

      id = R.id.overlayView;
      FrameLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.playFromBeginningButton;
      TextView playFromBeginningButton = ViewBindings.findChildViewById(rootView, id);
      if (playFromBeginningButton == null) {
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

      id = R.id.popupAnimationView;
      LottieAnimationView popupAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (popupAnimationView == null) {
        break missingId;
      }

      id = R.id.programTime;
      TextView programTime = ViewBindings.findChildViewById(rootView, id);
      if (programTime == null) {
        break missingId;
      }

      id = R.id.programTitle;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.retryButton;
      ImageButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.subtitlesTexView;
      TextView subtitlesTexView = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesTexView == null) {
        break missingId;
      }

      id = R.id.videoProgressBar;
      CircularProgressBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a root that is not a ConstraintLayout throws
      // a ClassCastException here, after all child lookups have passed.
      return new FragmentLiveFullscreenPlayerLandBinding((ConstraintLayout) rootView, castButton,
          centerVerticalGuideline, closeVideoButton, contentProviderLogo, contentProvidersTextView,
          liveProgressBar, overlayView, playFromBeginningButton, playMuteButton, playStopButton,
          playVolumeSeekBar, playerView, popupAnimationView, programTime, programTitle,
          retryButton, subtitlesTexView, videoProgressBar);
    }
    // Reached only through a break, with id still holding the id of the failed lookup.
    // getResourceName turns it into the package:id/name form; for example, if only playerView is
    // absent, the message ends in id/playerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
