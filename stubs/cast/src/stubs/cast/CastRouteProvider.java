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

    CastRouteProvider(Context context, String castCategory, CastReceiver receiver) {
        super(context);
        this.receiver = receiver;
        IntentFilter filter = new IntentFilter();
        filter.addCategory(castCategory);
        Bundle extras = new Bundle();
        receiver.device().putInBundle(extras);
        setDescriptor(new MediaRouteProviderDescriptor.Builder()
            .addRoute(new MediaRouteDescriptor.Builder(CastReceiver.ID, CastReceiver.NAME)
                .addControlFilter(filter)
                .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                .setExtras(extras)
                .build())
            .build());
    }

    @Override
    public RouteController onCreateRouteController(String routeId) {
        return CastReceiver.ID.equals(routeId) ? new RouteController() {} : null;
    }
}
