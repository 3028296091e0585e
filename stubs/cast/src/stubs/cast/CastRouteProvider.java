// Stands in for the phone's cast service (Google Play services' media route provider): it finds the receiver "Stue" on the network and publishes it as a cast route to androidx.mediarouter.
package stubs.cast;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

/**
 * One route, the receiver, that answers the cast category of the app's receiver id; its extras carry the device as
 * the cast framework reads it (CastDevice.getFromBundle).
 */
final class CastRouteProvider extends MediaRouteProvider {

    final CastReceiver receiver;
    private final String castCategory;

    CastRouteProvider(Context context, String castCategory, CastReceiver receiver) {
        super(context);
        this.receiver = receiver;
        this.castCategory = castCategory;
        publish(MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED);
    }

    /** The route as discovery finds it, with the state of the phone's connection to the device. */
    private void publish(int connectionState) {
        IntentFilter filter = new IntentFilter();
        filter.addCategory(castCategory);
        Bundle extras = new Bundle();
        receiver.device().putInBundle(extras);
        setDescriptor(new MediaRouteProviderDescriptor.Builder()
            .addRoute(new MediaRouteDescriptor.Builder(CastReceiver.ID, CastReceiver.NAME)
                .addControlFilter(filter)
                .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                .setConnectionState(connectionState)
                .setExtras(extras)
                .build())
            .build());
    }

    /** Selecting the route connects the phone to the device; unselecting it lets go. */
    @Override
    public RouteController onCreateRouteController(String routeId) {
        if (!CastReceiver.ID.equals(routeId)) return null;
        return new RouteController() {
            @Override
            public void onSelect() {
                publish(MediaRouter.RouteInfo.CONNECTION_STATE_CONNECTED);
            }

            @Override
            public void onUnselect(int reason) {
                publish(MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED);
            }
        };
    }
}
