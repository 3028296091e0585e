package com.torvetia.app.sdk;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for the audience-measurement SDK's app measurement class (com.torvetia.app.sdk, not
 * served by the registry), with the members that the player's Nielsen wrapper calls. It measures
 * nothing and sends nothing anywhere.
 */
public class AppSdk
{
	public AppSdk(Context context, JSONObject appInfo, IAppNotifier notifier)
	{
	}

	public void play(JSONObject channelInfo)
	{
	}

	public void loadMetadata(JSONObject metadata)
	{
	}

	public void setPlayheadPosition(long position)
	{
	}

	public void stop()
	{
	}

	public void end()
	{
	}
}
