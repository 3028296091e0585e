/*
 * Declares the single injection entry point that fills a LiveFragment's injected members.
 */
package dk.tv2.tv2play.ui.live;

public interface LiveFragment_GeneratedInjector {
  void injectLiveFragment(LiveFragment liveFragment);
}
