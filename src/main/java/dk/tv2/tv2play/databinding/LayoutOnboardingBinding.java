/*
 * Binds the onboarding popup layout, a ConstraintLayout root with a title, a description and an OK
 * button, into typed fields. inflate() builds the tree and passes it to bind(). bind() looks up
 * the three children by id and throws with the resource name of the first one that is missing.
 */
package dk.tv2.tv2play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.tv2.tv2play.R;

public final class LayoutOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout onboardingBackgroundLayout;

  @NonNull
  public final TextView onboardingDescription;

  @NonNull
  public final TextView onboardingTitle;

  @NonNull
  public final Button popupOkButton;

  private LayoutOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout onboardingBackgroundLayout, @NonNull TextView onboardingDescription,
      @NonNull TextView onboardingTitle, @NonNull Button popupOkButton) {
    this.rootView = rootView;
    this.onboardingBackgroundLayout = onboardingBackgroundLayout;
    this.onboardingDescription = onboardingDescription;
    this.onboardingTitle = onboardingTitle;
    this.popupOkButton = popupOkButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating so bind() always gets the layout root;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // This view is taken straight from the root, so it needs no lookup; every break comes after
      // an assignment to id, which keeps id definitely assigned for its use after the block.
      ConstraintLayout onboardingBackgroundLayout = (ConstraintLayout) rootView;

      id = R.id.onboardingDescription;
      TextView onboardingDescription = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDescription == null) {
        break missingId;
      }

      id = R.id.onboardingTitle;
      TextView onboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitle == null) {
        break missingId;
      }

      id = R.id.popupOkButton;
      Button popupOkButton = ViewBindings.findChildViewById(rootView, id);
      if (popupOkButton == null) {
        break missingId;
      }

      return new LayoutOnboardingBinding((ConstraintLayout) rootView, onboardingBackgroundLayout,
          onboardingDescription, onboardingTitle, popupOkButton);
    }
    // This line is reached only via break; for example, with the description present but no title,
    // id is R.id.onboardingTitle and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
