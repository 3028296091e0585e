/*
 * Tracks whether any activity of the application is started and reports the changes to one
 * registered callback. Once registered on the Application, activity lifecycle events drive a count
 * of started activities: the first start reports foreground, and the drop back to zero reports
 * background. The callback can be set or removed at any time; those writes and each dispatch
 * synchronize on the same TAG lock object.
 */
package com.conviva.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public final class ProcessObserver
        implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ConvivaProcessObserver";
    /**
     * Created lazily by getInstance, which is synchronized so that concurrent first calls still
     * produce a single instance.
     */
    private static ProcessObserver sInstance;

    /**
     * Counts activities between onActivityStarted and onActivityStopped, e.g. A started gives 1
     * and foreground, B started gives 2, A stopped gives 1, and B stopped gives 0 and background.
     */
    private int mStartedCounter = 0;

    public interface Callback {
        void onAppForeground();
        void onAppBackground();
    }
    private Callback callback;

    private ProcessObserver() {
    }

    public synchronized static ProcessObserver getInstance(){
        if(sInstance == null){
            sInstance = new ProcessObserver();
        }
        return sInstance;
    }

    public void setCallback(Callback callback){
        synchronized(TAG){
            this.callback = callback;
        }
    }

    public void register(@NonNull Context context) {
        try {
            // Registration happens only when the given context is itself an Application; any other
            // context leaves the observer unregistered, with no error.
            if (context instanceof Application) {
                ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++mStartedCounter == 1) {
            synchronized(TAG){
                if(this.callback != null) {
                    callback.onAppForeground();
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--mStartedCounter == 0) {
            synchronized(TAG){
                if(this.callback != null) {
                    callback.onAppBackground();
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public void removeCallback() {
        synchronized(TAG){
            this.callback = null;
        }
    }
}
