// Stands in for the cast framework's CastSession (play-services-cast-framework), which needs Google Play services: a session with the receiver, its device, its volume and its media client.
package stubs.cast;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/** Made without the framework's constructor (see StandIn.allocate), so its state is set in open. */
final class StandInCastSession extends CastSession {

    private CastDevice device;
    CastReceiver receiver;
    StandInRemoteMediaClient client;
    boolean connected;

    private StandInCastSession() {
        super(null, null, null, null, null, null);
    }

    static StandInCastSession open(CastDevice device, CastReceiver receiver) {
        StandInCastSession session = StandIn.allocate(StandInCastSession.class);
        session.device = device;
        session.receiver = receiver;
        session.client = StandInRemoteMediaClient.connect(receiver);
        return session;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public CastDevice getCastDevice() {
        return device;
    }

    @Override
    public RemoteMediaClient getRemoteMediaClient() {
        return client;
    }

    @Override
    public double getVolume() {
        return receiver.volume();
    }

    @Override
    public void setVolume(double volume) {
        receiver.setVolume(volume);
    }

    @Override
    public boolean isMute() {
        return receiver.muted();
    }

    @Override
    public void setMute(boolean mute) {
        receiver.setMuted(mute);
    }
}
