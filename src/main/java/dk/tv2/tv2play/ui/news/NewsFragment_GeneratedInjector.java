/*
 * Declares the single injection entry point that fills a NewsFragment's injected members.
 */
package dk.tv2.tv2play.ui.news;

public interface NewsFragment_GeneratedInjector {
  void injectNewsFragment(NewsFragment newsFragment);
}
