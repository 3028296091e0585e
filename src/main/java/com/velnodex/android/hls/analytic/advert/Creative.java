/*
 * Base type for creatives, holding the ids, sequence, ad parameters, click URLs and an optional
 * extension XML block shared by every creative. Subclasses decide isActive. Null or empty advert
 * id and ad parameters become empty strings, and a null VideoClicks becomes an empty one. mId is
 * stored as given and may be null.
 */
package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;

import com.velnodex.android.xml.XmlNode;

public abstract class Creative
{
	public final String mAdvertId;
	public final String mId;
	public final int mSequence;
	public final VideoClicks mVideoClicks;
	public final String mAdParameters;
	public XmlNode mExtensionBlock;

	public Creative(final String id, final String advertId, final int sequence, final String adParameters, final VideoClicks videoClicks,
			final XmlNode extensionsBlock)
	{
		mAdvertId = TextUtils.isEmpty(advertId) ? "" : advertId;

		mId = id;

		mSequence = sequence;

		// toString calls mVideoClicks methods without a null check, so this default keeps the
		// field non-null.
		mVideoClicks = (videoClicks == null) ? new VideoClicks("", null, null) : videoClicks;

		mAdParameters = TextUtils.isEmpty(adParameters) ? "" : adParameters;

		mExtensionBlock = extensionsBlock;
	}

	public String getAdParameters()
	{
		return mAdParameters;
	}

	public String getExtensionBlock()
	{
		// Returns the serialized extension XML, or null when no block was parsed.
		return mExtensionBlock != null ? mExtensionBlock.toString() : null;
	}

	public String getId()
	{
		return mId;
	}

	public VideoClicks getVideoClicks()
	{
		return mVideoClicks;
	}

	public abstract boolean isActive();

	@Override
	public String toString()
	{
		// Custom clicks and click trackings are built into separate buffers, which stay empty when
		// their list has no entries. They are appended after the main fields.
		StringBuffer customClicks = new StringBuffer();
		if (mVideoClicks.getCustomclicks().size() > 0)
		{
			customClicks.append("\n").append("  **Creative Custom click(s) - ");
			for (String cc : mVideoClicks.getCustomclicks())
			{
				customClicks.append("\n").append("    Url:").append(cc);
			}
		}

		StringBuffer clickTrackings = new StringBuffer();
		if (mVideoClicks.getClicktrackings().size() > 0)
		{
			clickTrackings.append("\n").append("  **Creative click tracking - ");
			for (String ct : mVideoClicks.getClicktrackings())
			{
				clickTrackings.append("\n").append("    Url:").append(ct);
			}
		}

		StringBuffer stringBuffer = new StringBuffer();

		stringBuffer.append("\n").append("*Creative - ");
		stringBuffer.append("Id:").append(mId);
		stringBuffer.append(" AdId:").append(mAdvertId);
		stringBuffer.append(" Sequence:").append(mSequence);
		// Empty optional fields add a single space instead of a labelled line.
		stringBuffer.append(TextUtils.isEmpty(mAdParameters) ? " " : "\n - AdParameters:" + mAdParameters);
		stringBuffer.append(TextUtils.isEmpty(mVideoClicks.getClickThroughUrl()) ? " " : "\n - ClickThroughUrl:" + mVideoClicks.getClickThroughUrl());
		stringBuffer.append(mExtensionBlock != null ? "\n - CreativeExtensions:" + getExtensionBlock() : " ");
		stringBuffer.append(customClicks).append(clickTrackings);

		return stringBuffer.toString();
	}
}
