/*
 * Declares one method that injects dependencies into a FocusFragment.
 */
package dk.tv2.tv2play.ui.focus;

public interface FocusFragment_GeneratedInjector {
  void injectFocusFragment(FocusFragment focusFragment);
}
