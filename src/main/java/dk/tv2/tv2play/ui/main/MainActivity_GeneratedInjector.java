/*
 * Declares the injection method that Hilt_MainActivity reaches by casting its component to this
 * type.
 */
package dk.tv2.tv2play.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
