/*
 * Binds the child-lock dialog layout, a LinearLayout root holding a text input layout, a text view
 * and an edit text, into typed fields. inflate() creates the view tree and hands it to bind().
 * bind() looks up each child by id and either returns the binding or throws with the name of the
 * first id it could not find.
 */
package dk.tv2.tv2play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dk.tv2.tv2play.R;

public final class DialogChildLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout calculationsResultInput;

  @NonNull
  public final TextView calculationsTextView;

  @NonNull
  public final TextInputEditText resultInput;

  private DialogChildLockBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout calculationsResultInput, @NonNull TextView calculationsTextView,
      @NonNull TextInputEditText resultInput) {
    this.rootView = rootView;
    this.calculationsResultInput = calculationsResultInput;
    this.calculationsTextView = calculationsTextView;
    this.resultInput = resultInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand afterwards, so bind()
    // always receives the layout's own root rather than the parent; passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_child_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildLockBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.calculationsResultInput;
      TextInputLayout calculationsResultInput = ViewBindings.findChildViewById(rootView, id);
      if (calculationsResultInput == null) {
        break missingId;
      }

      id = R.id.calculationsTextView;
      TextView calculationsTextView = ViewBindings.findChildViewById(rootView, id);
      if (calculationsTextView == null) {
        break missingId;
      }

      id = R.id.resultInput;
      TextInputEditText resultInput = ViewBindings.findChildViewById(rootView, id);
      if (resultInput == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new DialogChildLockBinding((LinearLayout) rootView, calculationsResultInput,
          calculationsTextView, resultInput);
    }
    // This line is reached only through a break, when id holds the first view that was not found;
    // for example, if only resultInput is absent, id is R.id.resultInput and getResourceName
    // returns its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
