/*
 * Base class that sets up injection for PlayFirebaseMessagingService. onCreate calls inject()
 * before super.onCreate(), so the fields are assigned before the superclass's startup runs.
 * inject() asks the lazily built ServiceComponentManager for its component, casts it to the
 * injector interface and injects this service once.
 */
package dk.tv2.tv2play.utils.fcm;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of PlayFirebaseMessagingService that injects its members when the service is created.
 */
public abstract class Hilt_PlayFirebaseMessagingService extends FirebaseMessagingService implements
    GeneratedComponentManager {
  // Lazily created component manager, guarded by componentManagerLock
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so any later inject() call returns at once.
   */
  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return serviceComponentManager();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Must come before super.onCreate() so the injected fields are already set when the parent's
    // onCreate runs.
    inject();
    super.onCreate();
  }

  /**
   * Hook that serviceComponentManager calls only while the field is still null.
   */
  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public final ServiceComponentManager serviceComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked first read see a fully built
    // manager, and the second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((PlayFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectPlayFirebaseMessagingService((PlayFirebaseMessagingService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return serviceComponentManager().generatedComponent();
  }
}
