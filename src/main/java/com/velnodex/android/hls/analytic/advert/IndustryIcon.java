package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;

import com.velnodex.util.ConversionUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Industry Icon representation
 * 
 */
public class IndustryIcon {

	// Icon attributes
	public final int mWidth;
	public final int mHeight;
	public final int mOffset;
	public final int mDuration;
	public final String mProgram;
	public final String mXPosition;
	public final String mYPosition;
	public final String mApiFramework;
	// Icon resources keyed by resource type.
	public Map mIconResources;
	public final VideoClicks mVideoClicks;
	public final List mViewTrackings;


	/**
	 * Industry Icon constructor.
	 * 
	 * @param program name of program associated with icon (optional)
	 * @param width width of icon in pixels
	 * @param height height of icon in pixels
	 * @param xPosition xPosition of icon on screen (optional)
	 * @param yPosition yPosition of icon on screen (optional)
	 * @param offset icon offset as a time string
	 * @param duration icon duration as a time string
	 * @param apiFramework name of the API framework (optional)
	 * @param iconResourceMap map of resources
	 * @param videoClicks VideoClicks object describes the targets associated with the icon (optional).
	 * @param viewTrackings list of view tracking urls.
	 */
	@SuppressWarnings("unchecked")
	public IndustryIcon(String program, int width, int height, String xPosition, String yPosition, String offset,
			String duration, String apiFramework, Map iconResourceMap, VideoClicks videoClicks, List viewTrackings)
	{
		// Null or empty optional strings become "", so these fields are never null and toString
		// can append them directly.
		mProgram = (TextUtils.isEmpty(program)) ? "" : program;
		mWidth = width;
		mHeight = height;
		mXPosition = (TextUtils.isEmpty(xPosition)) ? "" : xPosition;
		mYPosition = (TextUtils.isEmpty(yPosition)) ? "" : yPosition;
		// The offset and duration time strings are converted once here. Only the converted int
		// values are kept.
		mOffset = ConversionUtils.timeStringtoMillis(offset);
		mDuration = ConversionUtils.timeStringtoMillis(duration);
		mApiFramework = (TextUtils.isEmpty(apiFramework)) ? "" : apiFramework;
		// A null map becomes the shared immutable empty map, so mIconResources is never null. A
		// supplied map is kept by reference and not copied.
		mIconResources = (iconResourceMap == null) ? Collections.EMPTY_MAP : iconResourceMap;
		// A null VideoClicks becomes an empty one, so toString can call getClickThroughUrl and
		// getClicktrackings without null checks.
		mVideoClicks = (videoClicks == null) ? new VideoClicks("", null, null) : videoClicks;
		// unmodifiableList is a read-only view. Later changes to the caller's list still show
		// through.
		mViewTrackings =
				(viewTrackings == null) ? Collections.EMPTY_LIST : Collections.unmodifiableList(viewTrackings);
	}


	@SuppressWarnings("unchecked")
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		builder.append("\n    (");
		builder.append(mWidth);
		builder.append(",");
		builder.append(mHeight);
		builder.append(",");
		builder.append(mXPosition);
		builder.append(",");
		builder.append(mYPosition);
		builder.append(") ");

		builder.append("Program:");
		builder.append(mProgram);

		builder.append(" Offset:");
		builder.append(mOffset);

		builder.append(" Duration:");
		builder.append(mDuration);
		// When no framework is set, a single space keeps the next field separated.
		builder.append( TextUtils.isEmpty(mApiFramework) ? " " : "\n - APIFramework:"+mApiFramework);

		builder.append( TextUtils.isEmpty( mVideoClicks.getClickThroughUrl() ) ? " " :
			"\n - ClickThroughUrl:"+mVideoClicks.getClickThroughUrl());

		// Resources
		for (Map.Entry<Object, Resource> resourceEntry : (Set<Map.Entry<Object, Resource>>) mIconResources.entrySet()) {

			if (resourceEntry.getKey() == Resource.ResourceType.STATIC) {
				StaticResource staticResource = (StaticResource)resourceEntry.getValue();
				builder.append("\n - Static Resource, MIME type:");
				builder.append(staticResource.getCreativeType());
				builder.append(", Url:");
				builder.append(resourceEntry.getValue().getUrl());
			}
			else if (resourceEntry.getKey() == Resource.ResourceType.HTML) {
				HtmlResource htmlResource = (HtmlResource)resourceEntry.getValue();
				builder.append("\n - HTML Resource ");
				// HTML resources print only whether their data is encoded, never a url.
				builder.append( ((htmlResource.isEncoded()) ? "(encoded data)" : "(unencoded)"));
			}
			else if (resourceEntry.getKey() == Resource.ResourceType.IFRAME) {
				IframeResource iframeResource = (IframeResource)resourceEntry.getValue();
				builder.append("\n - IFrame Resource, Url: ");
				builder.append(resourceEntry.getValue().getUrl());
			}
		}

		// Tracking attached to 'click events'.
		if (mVideoClicks.getClicktrackings().size() > 0) {
			builder.append("\n    *Icon click tracking - ");
			// Each element is cast to String, so a non-String tracking entry throws here.
			for (String clickTrackingUrl : mVideoClicks.getClicktrackings()) {
				builder.append("\n     Url:");
				builder.append(clickTrackingUrl);
			}
		}

		// Tracking attached to 'view events'.
		if (mViewTrackings.size() > 0) {
			builder.append("\n    *Icon view tracking - ");
			for (String viewTrackingUrl : (List<String>) mViewTrackings) {
				builder.append("\n     Url:");
				builder.append(viewTrackingUrl);
			}
		}

		return builder.toString();
	}
}
