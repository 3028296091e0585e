// Stands in for the cast framework's SessionManager (play-services-cast-framework): it starts a cast session when a cast route is selected, ends it, and tells its listeners and the cast state listeners.
package stubs.cast;

import android.os.Handler;
import android.os.Looper;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * As the framework does, it hears the media router: selecting a route that carries a cast device starts a session
 * with that device's receiver (connected a moment later), and unselecting it ends the session. Ending the session
 * unselects the route; with stopCasting the receiver's app stops too.
 */
@Implements(SessionManager.class)
public class ShadowSessionManager {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<SessionManagerListener<Session>> listeners = new CopyOnWriteArrayList<>();
    final List<CastStateListener> castStateListeners = new CopyOnWriteArrayList<>();
    private MediaRouter router;
    private CastReceiver receiver;
    private StandInCastSession current;
    private int sessions;

    final MediaRouter.Callback routes = new MediaRouter.Callback() {
        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
            CastDevice device = CastDevice.getFromBundle(route.getExtras());
            if (device != null && current == null) start(device);
        }

        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
            if (current != null) end(reason == MediaRouter.UNSELECT_REASON_STOPPED);
        }
    };

    /** The receivers found on the network are reached through [router]. */
    void attach(MediaRouter router, CastReceiver receiver) {
        this.router = router;
        this.receiver = receiver;
    }

    @Implementation
    protected void addSessionManagerListener(SessionManagerListener<Session> listener) {
        listeners.add(listener);
    }

    @Implementation
    protected CastSession getCurrentCastSession() {
        return current;
    }

    @Implementation
    protected void endCurrentSession(boolean stopCasting) {
        if (current == null) return;
        end(stopCasting);
        router.unselect(stopCasting ? MediaRouter.UNSELECT_REASON_STOPPED : MediaRouter.UNSELECT_REASON_DISCONNECTED);
    }

    private void start(CastDevice device) {
        if (!CastReceiver.ID.equals(device.getDeviceId())) return;
        StandInCastSession session = StandInCastSession.open(device, receiver);
        current = session;
        castState(CastState.CONNECTING);
        for (SessionManagerListener<Session> listener : listeners) listener.onSessionStarting(session);
        String id = "session-" + ++sessions;
        main.post(() -> {
            if (current != session) return;
            session.connected = true;
            castState(CastState.CONNECTED);
            for (SessionManagerListener<Session> listener : listeners) listener.onSessionStarted(session, id);
        });
    }

    private void end(boolean stopCasting) {
        StandInCastSession session = current;
        for (SessionManagerListener<Session> listener : listeners) listener.onSessionEnding(session);
        session.client.disconnect();
        if (stopCasting) session.receiver.stop();
        session.connected = false;
        current = null;
        for (SessionManagerListener<Session> listener : listeners) listener.onSessionEnded(session, 0);
        castState(CastState.NOT_CONNECTED);
    }

    private void castState(int state) {
        for (CastStateListener listener : castStateListeners) listener.onCastStateChanged(state);
    }
}
