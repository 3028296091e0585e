/*
 * Declares the method the injection component implements to supply a RecoveryBroadcastFragment
 * with its dependencies.
 */
package dk.tv2.tv2play.ui.recovery;

public interface RecoveryBroadcastFragment_GeneratedInjector {
  void injectRecoveryBroadcastFragment(RecoveryBroadcastFragment recoveryBroadcastFragment);
}
