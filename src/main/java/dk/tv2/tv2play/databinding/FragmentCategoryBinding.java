/*
 * Binds the category fragment layout, whose LinearLayout root holds a TabLayout and a ViewPager,
 * into typed fields. inflate() builds the tree and calls bind(). bind() requires both children to
 * be present and otherwise throws with the missing view's resource name.
 */
package dk.tv2.tv2play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dk.tv2.tv2play.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout categoryTabs;

  @NonNull
  public final ViewPager categoryViewPager;

  /**
   * This is the same object as rootView, exposed under its own name.
   */
  @NonNull
  public final LinearLayout fragmentCategory;

  private FragmentCategoryBinding(@NonNull LinearLayout rootView, @NonNull TabLayout categoryTabs,
      @NonNull ViewPager categoryViewPager, @NonNull LinearLayout fragmentCategory) {
    this.rootView = rootView;
    this.categoryTabs = categoryTabs;
    this.categoryViewPager = categoryViewPager;
    this.fragmentCategory = fragmentCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout parameters can be resolved; the view is attached by
    // hand so bind() gets the inflated root, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.categoryTabs;
      TabLayout categoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabs == null) {
        break missingId;
      }

      id = R.id.categoryViewPager;
      ViewPager categoryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (categoryViewPager == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root itself, so it can never be the missing
      // one.
      LinearLayout fragmentCategory = (LinearLayout) rootView;

      return new FragmentCategoryBinding((LinearLayout) rootView, categoryTabs, categoryViewPager,
          fragmentCategory);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
