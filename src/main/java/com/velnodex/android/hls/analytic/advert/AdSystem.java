/*
 * Immutable pair of ad system name and version; null or empty inputs are stored as empty strings,
 * so neither getter returns null.
 */
package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;

public class AdSystem
{
	public final String mAdSystemType;
	public final String mVersion;

	public AdSystem(final String adSystemType, final String version)
	{
		mAdSystemType = TextUtils.isEmpty(adSystemType)? "" : adSystemType;
		mVersion = TextUtils.isEmpty(version) ? "" : version;
	}

	public String getAdSystemType()
	{
		return mAdSystemType;
	}

	public String getVersion()
	{
		return mVersion;
	}
}
