/*
 * Base activity for RadioActivity that builds its dependency component lazily and fills in the
 * subclass's dependencies once the activity's context is available. The component manager is
 * created once, under a lock, on first demand. Every other path reaches it through
 * activityComponentManager: injection, the saved-state holder fetched in onCreate and cleared in
 * onDestroy, and the wrapped default ViewModel factory. Injection into an instance happens at most
 * once, guarded by the injected flag.
 */
package dk.tv2.tv2play.ui.player.radio;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RadioActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Volatile so a thread that sees a non-null value on the unlocked first check also sees a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private SavedStateHandleHolder savedStateHandleHolder;
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return activityComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager activityComponentManager() {
    if (componentManager == null) {
      // The lock is read into a local before entering the synchronized block; every caller still
      // locks the same final object.
      Object componentManagerLock = this.componentManagerLock;
      synchronized (componentManagerLock) {
        // Second check inside the lock: if two threads both saw null at the outer check, only the
        // first one creates the manager and the second reuses it.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder stays null when the application is not a component manager, so this check avoids
    // a null dereference.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in, so view models outside the component can still be
    // created through it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Fetches the SavedStateHandleHolder and gives it the creation extras when it is invalid.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
      // Extras are set only on an invalid holder; a valid holder keeps the extras it already has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public Hilt_RadioActivity() {
    super();
    // Both constructors register the same listener, so injection is wired up whichever constructor
    // builds the activity.
    _initHiltInternal();
  }

  public Hilt_RadioActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Injects the dependencies into the RadioActivity once.
   */
  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated callback returns without injecting a
      // second time.
      injected = true;
      ((RadioActivity_GeneratedInjector) generatedComponent())
          .injectRadioActivity((RadioActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
