/*
 * Android Service that logs its creation, binding and destruction, and leaves the foreground state
 * when it is destroyed.
 */
package com.branovex.android.player;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.branovex.logutils.Log;

/**
 * Service to declare media playback.
 */
public class PlayerService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("PlayerService", "Created PlayerService [" + hashCode() + "]");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("PlayerService", "Destroyed PlayerService [" + hashCode() + "]");
        // Passing true also removes the foreground notification, if the service had one.
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i("PlayerService", "Binding to player service");
        // Each bind gets a new Binder, which exposes no methods.
        return new Binder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps the default start behaviour of Service.
        return super.onStartCommand(intent, flags, startId);
    }

    public class Binder extends android.os.Binder {
    }

}
