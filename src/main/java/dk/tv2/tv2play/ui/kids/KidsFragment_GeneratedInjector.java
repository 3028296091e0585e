/*
 * Declares the single injection entry point that fills a KidsFragment's injected members.
 */
package dk.tv2.tv2play.ui.kids;

public interface KidsFragment_GeneratedInjector {
  void injectKidsFragment(KidsFragment kidsFragment);
}
