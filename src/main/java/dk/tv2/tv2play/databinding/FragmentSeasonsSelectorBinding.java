/*
 * Binds the seasons selector layout into typed fields: a close button, a RecyclerView of seasons
 * and a title text. inflate() builds the view tree and bind() resolves the children by id. bind()
 * throws if the close button or the recycler is missing but accepts a missing title.
 */
package dk.tv2.tv2play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.tv2.tv2play.R;

public final class FragmentSeasonsSelectorBinding implements ViewBinding {
  /**
   * The root is held as a plain View because bind() never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RecyclerView seasonsRecycler;

  /**
   * This is null when the inflated layout has no view with this id; bind() does not reject that
   * case, so callers must check before use.
   */
  @Nullable
  public final TextView titleTextView;

  private FragmentSeasonsSelectorBinding(@NonNull View rootView, @NonNull TextView closeButton,
      @NonNull RecyclerView seasonsRecycler, @Nullable TextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.seasonsRecycler = seasonsRecycler;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeasonsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeasonsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating so bind() sees the layout root; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_seasons_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeasonsSelectorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.seasonsRecycler;
      RecyclerView seasonsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (seasonsRecycler == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      // There is no null check here, so a missing title leaves titleTextView null instead of
      // stopping the bind.
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);

      return new FragmentSeasonsSelectorBinding(rootView, closeButton, seasonsRecycler,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
