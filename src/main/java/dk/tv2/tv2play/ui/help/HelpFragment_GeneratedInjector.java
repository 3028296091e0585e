/*
 * Declares one method that injects dependencies into a HelpFragment.
 */
package dk.tv2.tv2play.ui.help;

public interface HelpFragment_GeneratedInjector {
  void injectHelpFragment(HelpFragment helpFragment);
}
