/*
 * Declares the single injection entry point that fills a SeeMoreFragment's injected members.
 */
package dk.tv2.tv2play.ui.more;

public interface SeeMoreFragment_GeneratedInjector {
  void injectSeeMoreFragment(SeeMoreFragment seeMoreFragment);
}
