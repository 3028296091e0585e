/*
 * Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which the
 * registry does not serve. It holds only the members that the player heartbeats, the core
 * library's Adobe wrappers and the app's analytics call, and sends nothing anywhere.
 */
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.ExperienceCloudIds;
import com.adobe.marketing.mobile.Extension;

public final class Identity {

    public static final Class<? extends Extension> EXTENSION = EdgeIdentityExtension.class;

    private Identity() {
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        if (callback != null) {
            callback.call(ExperienceCloudIds.get());
        }
    }

    private static final class EdgeIdentityExtension extends Extension {
    }
}
