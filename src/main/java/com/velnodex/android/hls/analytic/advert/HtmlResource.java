/*
 * Resource holding inline HTML text, created with prefetch off. It has nothing to download, so
 * fetchResource does nothing and never calls its callback, and the URL and byte data are null.
 */
package com.velnodex.android.hls.analytic.advert;

import com.velnodex.util.event.EventListener;

public class HtmlResource extends Resource
{
	public final String mStringData;
	public final boolean mEncoded;

	public HtmlResource(final String htmlString, final boolean encoded)
	{
		super(false);
		mStringData = htmlString;
		mEncoded = encoded;
	}

	public boolean isEncoded()
	{
		return mEncoded;
	}

	@Override
	public byte[] getByteData()
	{
		return null;
	}

	@Override
	public void fetchResource(EventListener callback)
	{
	}

	@Override
	public String getUrl()
	{
		return null;
	}
}
