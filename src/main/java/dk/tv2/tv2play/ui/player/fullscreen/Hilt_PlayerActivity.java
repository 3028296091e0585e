/*
 * Wires dependency injection into the player activity: the constructor registers a
 * context-available listener that calls inject(), which casts the lazily built activity component
 * to PlayerActivity_GeneratedInjector and fills the subclass's fields. onCreate fetches a
 * saved-state handle holder from the component manager, but only when the application is itself a
 * GeneratedComponentManager, and onDestroy clears that holder. The default ViewModel factory is
 * wrapped so view models resolve through the activity component.
 */
package dk.tv2.tv2play.ui.player.fullscreen;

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

public abstract class Hilt_PlayerActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in getComponentManager gives other threads a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so a repeated listener callback or a direct inject() call does
     * nothing.
     */
    private boolean injected = false;
    /**
     * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
     * checks for null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public Hilt_PlayerActivity() {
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
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder gets this activity's default creation extras; a valid holder
            // keeps what it already has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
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
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists; the second, inside the lock,
        // stops two racing threads from each creating one.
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
            ((PlayerActivity_GeneratedInjector) this.generatedComponent()).injectPlayerActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate for view models the activity
        // component does not supply.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
