/*
 * Declares the method the injection component implements to supply a SettingsFragment with its
 * dependencies.
 */
package dk.tv2.tv2play.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
