/*
 * Declares one method that injects dependencies into a HomeFragment.
 */
package dk.tv2.tv2play.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
