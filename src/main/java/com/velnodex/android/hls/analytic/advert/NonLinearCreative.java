/*
 * Holds the layout, scaling, minimum duration, API framework and display resources of one
 * non-linear creative, passing id, advert id, sequence, ad parameters, clicks and the XML node on
 * to Creative. Resources are kept in a map keyed by Resource.ResourceType and read back with
 * getResource. The public mActive flag starts false and is what isActive reports, so NonLinearAds
 * returns no tracking reports until some creative's flag has been set true. toString builds a
 * multi-line debug description and ends with the Creative description.
 */
package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;

import com.velnodex.android.xml.XmlNode;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class NonLinearCreative extends Creative {

	public final int mWidth;
	public final int mHeight;
	public final int mExpandedWidth;
	public final int mExpandedHeight;
	public final boolean mScalable;
	public final boolean mMaintainAspectRatio;
	public final int mMinimumDuration;
	public boolean mActive;
	public final String mApiFramework;
	public Map mNonlinearResources;


	@SuppressWarnings("unchecked")
	public NonLinearCreative(String id, String advertId, int sequence, String adParameters, VideoClicks videoClicks,
			Map resourcesMap, int width, int height, int expandedWidth, int expandedHeight,  
			boolean scalable, boolean maintainAspect, String apiFramework, int minimumDuration, XmlNode root)
	{
		super(id, advertId, sequence, adParameters, videoClicks, root);
		// A null map becomes the shared empty map, so get and entrySet never meet null; that map
		// is immutable, so nothing can be put into it later.
		mNonlinearResources = (resourcesMap == null) ? Collections.EMPTY_MAP : resourcesMap;
		mWidth = width;
		mHeight = height;
		mExpandedWidth = expandedWidth;
		mExpandedHeight = expandedHeight;
		mScalable = scalable;
		mMaintainAspectRatio = maintainAspect;
		// Always starts inactive; NonLinearAds.hasActiveNonLinear checks this flag.
		mActive = false;
		// Null or empty becomes "", so the isEmpty check in toString leaves out the APIFramework
		// line.
		mApiFramework = (TextUtils.isEmpty(apiFramework)) ? "" : apiFramework;
		mMinimumDuration = minimumDuration;
	}
	
	/**
	 * Non-Linear resources accessor.
	 * 
	 * @return resource of the given ResourceType, or null if none exists.
	 */
	public Resource getResource(Resource.ResourceType type) 
	{
		// Returns null when no resource is stored under that type.
		return (Resource)mNonlinearResources.get(type);
	}
	
	@Override
	public boolean isActive() {
		return mActive;
	}

	@SuppressWarnings("unchecked")
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("\n*Nonlinear creative - ");
		builder.append("(w:");
		builder.append(mWidth);
		builder.append(",h:");
		builder.append(mHeight);
		builder.append(",xw:");
		builder.append(mExpandedWidth);
		builder.append(",xh:");
		builder.append(mExpandedHeight);
		builder.append((mScalable) ? ",scalable" : ",not scalable");
		builder.append((mMaintainAspectRatio) ? ",maintain aspect" : ",do not maintain aspect");
		builder.append(") ");
		builder.append("minimumDuration:");
		builder.append(mMinimumDuration);
		builder.append( TextUtils.isEmpty(mApiFramework) ? " " : "\n - APIFramework:"+mApiFramework);
		
		// Resources
				for (Map.Entry<Object, Resource> resourceEntry : (Set<Map.Entry<Object, Resource>>) mNonlinearResources.entrySet()) {

					// Keys are compared by reference to the enum constants; a STATIC key must hold
					// a StaticResource and an HTML key an HtmlResource, or the cast throws
					// ClassCastException, while entries with any other key are skipped.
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
						builder.append( ((htmlResource.isEncoded()) ? "(encoded data)" : "(unencoded)"));
					}
					else if (resourceEntry.getKey() == Resource.ResourceType.IFRAME) {
						IframeResource iframeResource = (IframeResource)resourceEntry.getValue();
						builder.append("\n - IFrame Resource, Url: ");
						builder.append(resourceEntry.getValue().getUrl());
					}
				}

		// The Creative part of the description comes after the non-linear fields and resources.
		builder.append(super.toString());
		return builder.toString();
	}
}
