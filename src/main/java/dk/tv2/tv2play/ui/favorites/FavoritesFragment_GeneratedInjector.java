/*
 * Declares one method that injects dependencies into a FavoritesFragment.
 */
package dk.tv2.tv2play.ui.favorites;

public interface FavoritesFragment_GeneratedInjector {
  void injectFavoritesFragment(FavoritesFragment favoritesFragment);
}
