package com.torvetia.app.sdk;

/**
 * Stand-in for the audience-measurement SDK's event callback (com.torvetia.app.sdk, not served by
 * the registry), with the one member that the player's Nielsen plugin implements: an SDK event of
 * a type, at a time, with its data.
 */
public interface IAppNotifier
{
	void onAppSdkEvent(int type, long time, String data);
}
