/*
 * Base activity that connects LiveRecoveryPlayerActivity to Hilt. The constructor registers a
 * listener so that field injection runs once, as soon as a context is available, which comes
 * before onCreate. Injection goes through an ActivityComponentManager that is created lazily under
 * double-checked locking. After super.onCreate, the retained SavedStateHandleHolder is fetched and
 * given default creation extras if it has none, and onDestroy clears it. The default view model
 * factory is wrapped by Hilt's factory, so injected view models can be resolved.
 */
package dk.tv2.tv2play.ui.player.fullscreen.recovery;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dk.tv2.tv2play.utils.base.BaseActivity;

public abstract class Hilt_LiveRecoveryPlayerActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager<Object> {
  /**
   * Declared volatile so the unlocked first check in componentManager sees a fully built manager
   * published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays null unless the application is a Hilt component manager, which is why onDestroy checks
   * it before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set before injecting, so repeated or re-entrant calls to inject do nothing.
   */
  private boolean injected = false;

  /**
   * Not final, so a subclass can supply another manager. componentManager calls it at most once
   * per activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // This second check runs inside the lock, so two threads that both saw null cannot each
        // create a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public Hilt_LiveRecoveryPlayerActivity() {
    super();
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

  private void initSavedStateHandleHolder() {
    // If the application is not a component manager, this setup is skipped entirely and the holder
    // stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Get retained SavedStateHandleHolder.
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // Supply the default CreationExtras to a holder that has none yet.
        savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs only after super.onCreate has finished, so the base activity's creation work comes
    // first.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers the case where initSavedStateHandleHolder skipped setup.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public void inject() {
    if (!injected) {
      // Casts the component to the injector interface and this to the concrete subclass. This
      // works only when the runtime object really is a LiveRecoveryPlayerActivity.
      injected = true;
      ((LiveRecoveryPlayerActivity_GeneratedInjector) this.generatedComponent()).injectLiveRecoveryPlayerActivity(UnsafeCasts.<LiveRecoveryPlayerActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds the view models it knows about and falls back to the base factory for
    // all others.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
