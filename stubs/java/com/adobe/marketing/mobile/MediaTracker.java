/*
 * Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which the
 * registry does not serve. It holds only the members that the player heartbeats, the core
 * library's Adobe wrappers and the app's analytics call, and sends nothing anywhere.
 */
package com.adobe.marketing.mobile;

import java.util.Map;

public interface MediaTracker {

    void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData);

    void trackPlay();

    void trackPause();

    void trackComplete();

    void trackSessionEnd();

    void trackError(String errorId);

    void trackEvent(Media.Event event, Map<String, Object> info, Map<String, String> data);

    void updateCurrentPlayhead(double time);

    void updateQoEObject(Map<String, Object> qoeObject);
}
