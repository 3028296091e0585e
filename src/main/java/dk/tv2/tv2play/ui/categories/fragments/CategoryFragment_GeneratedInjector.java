/*
 * Declares one method that injects dependencies into a CategoryFragment.
 */
package dk.tv2.tv2play.ui.categories.fragments;

public interface CategoryFragment_GeneratedInjector {
  void injectCategoryFragment(CategoryFragment categoryFragment);
}
