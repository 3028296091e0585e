/*
 * Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which the
 * registry does not serve. It holds only the members that the player heartbeats, the core
 * library's Adobe wrappers and the app's analytics call, and sends nothing anywhere.
 */
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public final class Identity {

    public static final Class<? extends Extension> EXTENSION = IdentityExtension.class;

    private static final Map<String, String> syncedIdentifiers = new HashMap<>();

    private Identity() {
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        if (callback != null) {
            callback.call(ExperienceCloudIds.get());
        }
    }

    public static void syncIdentifier(String identifierType, String identifier,
                                      VisitorID.AuthenticationState authenticationState) {
        synchronized (syncedIdentifiers) {
            syncedIdentifiers.put(identifierType, identifier);
        }
    }

    private static final class IdentityExtension extends Extension {
    }
}
