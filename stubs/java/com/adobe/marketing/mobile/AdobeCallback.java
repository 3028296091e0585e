/*
 * Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which the
 * registry does not serve. It holds only the members that the player heartbeats, the core
 * library's Adobe wrappers and the app's analytics call, and sends nothing anywhere.
 */
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {

    void call(T value);
}
