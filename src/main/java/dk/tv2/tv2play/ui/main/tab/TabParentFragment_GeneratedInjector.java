/*
 * Declares the single injection entry point that fills a TabParentFragment's injected members.
 */
package dk.tv2.tv2play.ui.main.tab;

public interface TabParentFragment_GeneratedInjector {
  void injectTabParentFragment(TabParentFragment tabParentFragment);
}
