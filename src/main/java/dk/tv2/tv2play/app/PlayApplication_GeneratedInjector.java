/*
 * Declares the single injection call that Hilt_PlayApplication makes on its component to fill
 * PlayApplication.
 */
package dk.tv2.tv2play.app;

public interface PlayApplication_GeneratedInjector {
  void injectPlayApplication(PlayApplication playApplication);
}
