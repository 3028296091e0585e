package com.velnodex.android.hls.analytic.advert;

import com.velnodex.util.event.EventListener;

/**
 * Resource representation. All derived classes must implement the fetchResource() member function.
 * 
 */
public abstract class Resource {

	/**
	 * Resource types.
	 */
	public static enum ResourceType {
		
		/**
		 * Represents a static resource.
		 */
		STATIC,
		
		/**
		 * Represents an html resource.
		 */
		HTML,
		
		/**
		 * Represents an IFrame resource.
		 */
		IFRAME
	}
	
	/**
	 * fetchResource in StaticResource does nothing unless this is true.
	 */
	public final boolean mPrefetch;
	
	public Resource(boolean prefetch) {
		mPrefetch = prefetch;
	}
	
	/**
	 * Fetches the resource so that it is available for later display.
	 * 
	 * @param listener to generate an event when the resource is ready for display.
	 */
	public abstract void fetchResource(EventListener listener);
	
	public abstract String getUrl();
	
	/**
	 * May return null, e.g. a StaticResource before a successful fetch or after a failed one.
	 */
	public abstract byte[] getByteData();
	
}
