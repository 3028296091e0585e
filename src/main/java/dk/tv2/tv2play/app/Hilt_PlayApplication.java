/*
 * Base Application that builds the app's dependency graph and injects the application object.
 * ApplicationComponentManager creates the component lazily from a supplier bound to this instance.
 */
package dk.tv2.tv2play.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.HiltAndroidApp annotated
 * Application class.
 */
public abstract class Hilt_PlayApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * Guard flag, so a repeated hiltInternalInject call does nothing instead of injecting twice.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        // The builder gets this Application as its context module, so the graph's application
        // context is this very object.
        return DaggerPlayApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(new ApplicationContextModule(Hilt_PlayApplication.this))
            .build();
      }
    });

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  public void onCreate() {
    // Injection runs before super.onCreate, so members are set by the time this method returns to
    // an overriding subclass.
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    if (!injected) {
      // The component must implement PlayApplication_GeneratedInjector and this object must be a
      // PlayApplication, otherwise the casts throw ClassCastException.
      injected = true;
      ((PlayApplication_GeneratedInjector) generatedComponent()).injectPlayApplication(UnsafeCasts.<PlayApplication>unsafeCast(this));
    }
  }
}
