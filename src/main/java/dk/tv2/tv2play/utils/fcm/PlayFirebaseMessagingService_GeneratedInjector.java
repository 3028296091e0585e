/*
 * Injection hook that Hilt_PlayFirebaseMessagingService calls after casting its component to this
 * type.
 */
package dk.tv2.tv2play.utils.fcm;

public interface PlayFirebaseMessagingService_GeneratedInjector {
  void injectPlayFirebaseMessagingService(PlayFirebaseMessagingService playFirebaseMessagingService);
}
