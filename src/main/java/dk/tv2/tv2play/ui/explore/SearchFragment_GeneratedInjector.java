/*
 * Declares one method that injects dependencies into a SearchFragment.
 */
package dk.tv2.tv2play.ui.explore;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
