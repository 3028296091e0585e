/*
 * Drives a radio playback service from a client. It starts the service in the foreground, binds to
 * it and, once connected, gives the service's binder the stored listeners and an optional request.
 * Listeners are kept here so they outlast rebinds: each connection adds them to the binder, and
 * unbind removes them. A content observer on system settings is registered at construction and
 * gets its controls through setControls. release unregisters that observer.
 */
package dk.tv2.player.compose.radio

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.provider.Settings
import androidx.core.content.ContextCompat
import dk.tv2.player.core.Request
import dk.tv2.player.core.controls.PlayerControls
import dk.tv2.player.core.observer.SettingsContentObserver
import dk.tv2.player.core.promoter.PlayerListener

class Radio(context: Context) {
    private val context = context.applicationContext
    private val listeners = mutableListOf<PlayerListener>()
    private var binder: RadioBinder? = null
    private var connection: ServiceConnection? = null
    private var componentName: ComponentName? = null
    /**
     * The no-argument Handler binds to the calling thread's Looper, so the Radio must be created
     * on a thread that has one.
     */
    private val settingsContentObserver = SettingsContentObserver(context.applicationContext, Handler())

    init {
        registerVolumeContentObserver(context, settingsContentObserver)
        // If the service already reports playing, it rebinds with no request so that listeners
        // attach to the playback already running.
        if (isPlaying()) start()
    }

    private fun registerVolumeContentObserver(
        context: Context,
        settingsContentObserver: SettingsContentObserver
    ) {
        context.applicationContext.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            settingsContentObserver
        )
    }

    /**
     * The request is opened only after binding completes, in onServiceConnected; unbinding first
     * keeps at most one connection.
     */
    fun start(request: Request? = null, onDisconnected: () -> Unit = {}) {
        unbind()
        val connection = createConnection(request, onDisconnected)
        val intent: Intent = RadioForegroundService.newIntent(context, componentName)
        ContextCompat.startForegroundService(context, intent)
        // Flag 0 does not auto-create the service, so the startForegroundService call above must
        // come first.
        context.bindService(intent, connection, 0)
        this.connection = connection
    }

    fun stop() {
        // Closing through the binder happens before the service is stopped; with no binder, only
        // the service stop occurs.
        binder?.close()
        context.stopService(RadioForegroundService.newIntent(context, componentName))
        unbind()
    }

    fun unbind() {
        connection?.let { context.unbindService(it) }
        // The local list is kept, so the next connection adds the same listeners back.
        listeners.forEach { binder?.removeListener(it) }
        connection = null
        binder = null
    }

    fun release() {
        context.contentResolver.unregisterContentObserver(settingsContentObserver)
    }

    fun setControls(controls: PlayerControls): Radio {
        settingsContentObserver.setPlayerControls(controls)
        return this
    }

    fun addListener(listener: PlayerListener): Radio {
        // If already connected, the binder gets the listener at once and replays any cached
        // content to it.
        binder?.addListener(listener)
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        return this
    }

    fun removeListener(listener: PlayerListener) {
        listeners.remove(listener)
        binder?.removeListener(listener)
    }

    fun isPlaying() = RadioForegroundService.isPlaying

    private fun createConnection(request: Request? = null, onDisconnected: () -> Unit = {}) =
        object : ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName?) {
                onDisconnected.invoke()
            }

            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // A binder of any other type becomes null, so the listener and request steps below
                // do nothing.
                binder = service as? RadioBinder
                listeners.forEach { binder?.addListener(it) }
                request?.let { binder?.open(it) }
            }
        }

    fun setComponentName(componentName: ComponentName) {
        // This name is read only when later start and stop calls build their intents.
        this.componentName = componentName
    }
}
