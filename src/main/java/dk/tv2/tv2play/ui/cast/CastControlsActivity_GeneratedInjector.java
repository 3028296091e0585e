/*
 * Declares the member-injection hook that fills a CastControlsActivity's injected fields once it
 * is passed in.
 */
package dk.tv2.tv2play.ui.cast;

public interface CastControlsActivity_GeneratedInjector {
  void injectCastControlsActivity(CastControlsActivity castControlsActivity);
}
