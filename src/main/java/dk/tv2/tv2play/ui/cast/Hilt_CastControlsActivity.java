/*
 * The constructor registers a context-available listener, so fields are injected while
 * super.onCreate runs, before a subclass's own onCreate continues. The injected flag keeps
 * injection to once per instance. The component manager is made lazily, and generatedComponent,
 * componentManager and inject all share it. onCreate takes the SavedStateHandleHolder after
 * super.onCreate, and onDestroy clears it. Both steps happen only when the application is a
 * GeneratedComponentManager.
 */
package dk.tv2.tv2play.ui.cast;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base for CastControlsActivity. It injects fields once a context is available, keeps a
 * SavedStateHandleHolder while the activity lives, and sends default ViewModel creation through
 * Hilt's factory.
 */
public abstract class Hilt_CastControlsActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * volatile lets the unlocked first check in activityComponentManager see a fully set reference.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This stays null when the application is not a GeneratedComponentManager, which is why
   * onDestroy checks for null.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  public Hilt_CastControlsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener fires once the activity has a context, which happens during super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public GeneratedComponentManager componentManager() {
    return activityComponentManager();
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid, so a holder that is already
      // valid keeps what it has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate, by which point the listener has already injected the fields.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is null if onCreate skipped it for a non-component application.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  /**
   * This is public and not final, so a subclass may supply its own manager, and
   * activityComponentManager creates it only once.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager activityComponentManager() {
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
    // The flag is set before injecting, so a repeat call does nothing.
    if (!injected) {
      injected = true;
      ((CastControlsActivity_GeneratedInjector) generatedComponent()).injectCastControlsActivity(UnsafeCasts.<CastControlsActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the activity's default one, so Hilt view models are built by Hilt and
    // all others fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
