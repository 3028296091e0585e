/*
 * Watches media routes and displays through the platform MediaRouter and decides whether playback
 * may use a secondary display. A MediaRouterCallback, registered by addCallback, rebuilds a
 * DisplayInfo on each route event. It passes that info to the PlayerController only when it
 * differs from the previous one. secondaryDisplayAllowed checks a DisplayInfo against a bit mask
 * of display settings and the DRM configuration, and records its inputs in the crash log.
 */
package com.branovex.android.player;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.media.MediaRouter;
import android.view.Display;

import androidx.annotation.Nullable;
import androidx.core.hardware.display.DisplayManagerCompat;

import com.branovex.analytics.Crashlog;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.logutils.Log;

import java.util.ArrayList;
import java.util.List;

public class DisplayHelper {

    public static void addCallback(Context context, MediaRouterCallback callback) {
        // A null callback is silently ignored, here and in removeCallback.
        if (callback == null) {
            return;
        }
        MediaRouter mediaRouter = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        // Live audio, live video, remote display and user routes
        mediaRouter.addCallback(8388615, callback);
        // Runs one check straight away, so the controller gets the current display state without
        // waiting for a route event.
        callback.check(null);
    }

    public static void removeCallback(Context context, MediaRouterCallback callback) {
        if (callback == null) {
            return;
        }
        MediaRouter mediaRouter = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        mediaRouter.removeCallback(callback);
    }

    public static MediaRouterCallback createCallback(Context context, PlayerController playerController) {
        return new MediaRouterCallback(context, playerController);
    }


    /**
     * Allows playback when any one of these holds: no presentation display or only one display in
     * total; bit 8 of displaySetting; bit 2 with no DRM configuration; bit 4 with the displays
     * marked secure. Example: setting 6 with a DRM configuration on an insecure display returns
     * false.
     */
    public static boolean secondaryDisplayAllowed(DisplayInfo displayInfo, int displaySetting, DrmConfiguration drmConfiguration) {
        // The inputs are recorded before deciding, so the crash log holds them whichever way the
        // check goes.
        Crashlog.set("CL-Display-Setting", displaySetting);
        Crashlog.set("CL-Display-Count", displayInfo.numberOfTotalDisplays);
        Crashlog.set("CL-Presentation-Display-Count", displayInfo.numberOfPresentationDisplays);
        Crashlog.set("CL-Display-Remote", displayInfo.remote);
        Crashlog.set("CL-Display-Secure", displayInfo.secure);
        if (displayInfo.numberOfPresentationDisplays == 0 || displayInfo.numberOfTotalDisplays == 1) {
            return true;
        } else if ((displaySetting & 8) > 0) {
            return true;
        } else if (drmConfiguration == null && (displaySetting & 2) > 0) {
            return true;
        } else if ((displaySetting & 4) > 0 && displayInfo.secure) {
            return true;
        } else {
            String message = "Secondary display usage not permitted!" +
                    " SDK-Setting: " + displaySetting +
                    " Number of displays: " + displayInfo.numberOfTotalDisplays +
                    " Number of presentation displays: " + displayInfo.numberOfPresentationDisplays +
                    " DRM-Configuration: " + (drmConfiguration != null) +
                    " Display marked as secure: " + displayInfo.secure;
            Log.w("DisplayHelper", message);
            Crashlog.log("DisplayHelper", message);
            return false;
        }
    }

    /**
     * Keeps only displays whose real width and height are both non-zero, in input order; a display
     * with either dimension at 0 is dropped and logged.
     */
    public static List<Display> getFilteredDisplays(Display[] displays) {
        List<Display> availableDisplays = new ArrayList<>();
        Point tempPoint = new Point();
        Rect displayBounds = new Rect();
        for (Display display : displays) {
            display.getRealSize(tempPoint);
            if (tempPoint.x != 0 && tempPoint.y != 0) {
                availableDisplays.add(display);
            } else {
                Log.i("DisplayHelper", "Exclude Display '" + display.getName() + "' from check cause the real display size is reported as 0x0");
            }
        }
        return availableDisplays;
    }

    public static class MediaRouterCallback extends MediaRouter.SimpleCallback {
        public final Context context;
        public final PlayerController playerController;
        /**
         * The last DisplayInfo seen, null until the first check; it is used to suppress repeated
         * notifications.
         */
        public DisplayInfo lastInfo;

        public MediaRouterCallback(Context context, PlayerController playerController) {
            this.context = context;
            this.playerController = playerController;
            this.lastInfo = null;
        }

        /**
         * A route passed in from onRouteSelected is used as is; otherwise the selected route for
         * the same type mask as in addCallback is looked up. The controller is told on the first
         * check, and afterwards only when DisplayInfo.equals reports a change.
         */
        public final void check(@Nullable MediaRouter.RouteInfo selected) {
            DisplayInfo info;
            if (selected != null) {
                info = createInfo(selected);
            } else {
                MediaRouter mediaRouter = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
                info = createInfo(mediaRouter.getSelectedRoute(8388615));
            }
            if (lastInfo == null || !lastInfo.equals(info)) {
                if (playerController != null) {
                    playerController.onDisplayInfoChanged(info);
                }
            }
            // Stored even when unchanged, so the next comparison is always against the newest
            // info.
            lastInfo = info;
        }

        @Override
        public void onRouteSelected(MediaRouter router, int type, MediaRouter.RouteInfo info) {
            check(info);
        }

        @Override
        public void onRoutePresentationDisplayChanged(MediaRouter router, MediaRouter.RouteInfo info) {
            check(null);
        }

        @Override
        public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo info) {
            check(null);
        }

        public final DisplayInfo createInfo(@Nullable MediaRouter.RouteInfo info) {
            //currently selected can be null at startup
            //In this case we obviously have no remote route and only one local display and no secondary ones
            if (info == null) {
                return new DisplayInfo(false, false, 1, 0);
            } else {
                DisplayManagerCompat compat = DisplayManagerCompat.getInstance(context);
                Display[] displays = compat.getDisplays();
                // Both counts use the same zero-size filter, so the total and the presentation
                // counts are comparable.
                List<Display> displaysFiltered = getFilteredDisplays(displays);
                List<Display> arrayList = getFilteredDisplays(compat.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION));
                // remote depends only on the route's playback type, while secure is judged over
                // all remaining local displays.
                boolean remote = (info.getPlaybackType() & MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE) != 0;
                boolean secure = isSecureDisplay(displaysFiltered);
                return new DisplayInfo(remote, secure, displaysFiltered.size(), arrayList.size());
            }
        }

        /**
         * Secure only if every display has both FLAG_SECURE and FLAG_SUPPORTS_PROTECTED_BUFFERS;
         * an empty list yields true. Example: a main display with both flags plus an external one
         * lacking protected buffers gives false.
         */
        public final boolean isSecureDisplay(List<Display> arrayList) {
            for (Display display : arrayList) {
                final int flags = display.getFlags();
                final boolean secure = 0 != (flags & Display.FLAG_SECURE);
                final boolean protectedBuffers = 0 != (flags & Display.FLAG_SUPPORTS_PROTECTED_BUFFERS);
                if (!(secure && protectedBuffers)) {
                    return false;
                }
            }
            return true;
        }
    }
}
