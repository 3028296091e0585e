/*
 * Declares the method the injection component implements to supply a SearchActionFragment with its
 * dependencies.
 */
package dk.tv2.tv2play.ui.search.fragments;

public interface SearchActionFragment_GeneratedInjector {
  void injectSearchActionFragment(SearchActionFragment searchActionFragment);
}
