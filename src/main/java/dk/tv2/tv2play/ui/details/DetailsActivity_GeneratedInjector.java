/*
 * Declares the hook through which the component injects a DetailsActivity.
 */
package dk.tv2.tv2play.ui.details;

public interface DetailsActivity_GeneratedInjector {
  void injectDetailsActivity(DetailsActivity detailsActivity);
}
