/*
 * Declares the method the injection component implements to supply a SportFragment with its
 * dependencies.
 */
package dk.tv2.tv2play.ui.sport;

public interface SportFragment_GeneratedInjector {
  void injectSportFragment(SportFragment sportFragment);
}
