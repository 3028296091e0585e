/*
 * Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which the
 * registry does not serve. It holds only the members that the player heartbeats, the core
 * library's Adobe wrappers and the app's analytics call, and sends nothing anywhere.
 */
package com.adobe.marketing.mobile;

import java.util.Map;

public final class CampaignClassic {

    public static final Class<? extends Extension> EXTENSION = CampaignClassicExtension.class;

    private CampaignClassic() {
    }

    public static void registerDevice(String token, String userKey, Map<String, String> additionalParameters) {
    }

    public static void trackNotificationReceive(Map<String, String> trackInfo) {
    }

    public static void trackNotificationClick(Map<String, String> trackInfo) {
    }

    private static final class CampaignClassicExtension extends Extension {
    }
}
