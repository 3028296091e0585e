/*
 * Declares the hook through which Hilt injects dependencies into a ConsentsActivity instance.
 */
package dk.tv2.tv2play.ui.consent;

public interface ConsentsActivity_GeneratedInjector {
  void injectConsentsActivity(ConsentsActivity consentsActivity);
}
