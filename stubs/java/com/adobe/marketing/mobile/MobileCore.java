/*
 * Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which the
 * registry does not serve. It holds only the members that the player heartbeats, the core
 * library's Adobe wrappers and the app's analytics call, and sends nothing anywhere.
 */
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.List;
import java.util.Map;

public final class MobileCore {

    private MobileCore() {
    }

    public static void setApplication(Application application) {
    }

    public static void setLargeIconResourceID(int resourceID) {
    }

    public static void setSmallIconResourceID(int resourceID) {
    }

    public static void configureWithAppID(String appId) {
    }

    public static void setLogLevel(LoggingMode mode) {
    }

    public static void registerExtensions(List<Class<? extends Extension>> extensions,
                                          AdobeCallback<Object> completionCallback) {
        if (completionCallback != null) {
            completionCallback.call(null);
        }
    }

    public static void start(AdobeCallback<Object> completionCallback) {
        if (completionCallback != null) {
            completionCallback.call(null);
        }
    }

    public static void updateConfiguration(Map<String, Object> configMap) {
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
    }

    public static void lifecyclePause() {
    }

    public static void trackState(String state, Map<String, String> contextData) {
    }

    public static void trackAction(String action, Map<String, String> contextData) {
    }

    public static void setPushIdentifier(String pushIdentifier) {
    }
}
