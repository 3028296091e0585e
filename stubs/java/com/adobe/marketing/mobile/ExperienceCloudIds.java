/*
 * Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which the
 * registry does not serve. It holds only the members that the player heartbeats, the core
 * library's Adobe wrappers and the app's analytics call, and sends nothing anywhere.
 */
package com.adobe.marketing.mobile;

import java.util.UUID;

/**
 * The visitor id that both identity extensions hand out: made once per process, so every caller
 * sees the same id.
 */
public final class ExperienceCloudIds {

    private static String experienceCloudId;

    private ExperienceCloudIds() {
    }

    public static synchronized String get() {
        if (experienceCloudId == null) {
            experienceCloudId = UUID.randomUUID().toString().replace("-", "");
        }
        return experienceCloudId;
    }
}
