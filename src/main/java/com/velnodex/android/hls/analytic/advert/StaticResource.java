/*
 * Holds the URL and creative type of a static display resource and, for resources marked prefetch,
 * downloads its bytes once over HTTP into mByteData for getByteData. After a download attempt,
 * whether it succeeds or fails, fetchResource calls the listener with an event whose payload is
 * this resource.
 */
package com.velnodex.android.hls.analytic.advert;

import com.velnodex.util.Constant;
import com.velnodex.util.YoLog;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;
import com.velnodex.util.net.HttpResponse;

public class StaticResource extends Resource {

	public final String mCreativeType;
	public final String mUrl;
	public byte[] mByteData = null;
	
	public StaticResource(String creativeType, String url, boolean prefetch) {
		super(prefetch);
		mCreativeType = creativeType;
		mUrl = url;
	}
	
	@Override
	public void fetchResource(final EventListener listener) {
		/*
		 * We don't actually have to bother if we've already fetched it.
		 */
		if(mPrefetch && mByteData == null) {
			// Reached only when prefetch is set and no bytes are held yet; otherwise the method
			// returns without calling the listener.
			final Resource that = this;
			HttpConnection.get(new HttpRequest(mUrl), new EventListener() {
				
				@Override
				public void handle(Event event) {
					HttpResponse response = (HttpResponse) event.getPayload();
					if(response.isFailed()) {
						YoLog.e(Constant.getLogTag(), "Request failed, url: "+mUrl+", status: "+
                                response.getStatus()+", error: " + response.getErrorCode());
					} else {
						mByteData = response.getContent();
					}
					// Called on failure too, when mByteData stays null, so the listener must check
					// getByteData.
					listener.handle(new Event(that));
				}
			});
		}
	}
	
	/**
	 * @return creative type string.
	 */
	public String getCreativeType() {
		return mCreativeType;
	}
	
	/** 
	 * @return url of the StaticResource.
	 */
	public String getUrl() {
		return mUrl;
	}
	
	public byte[] getByteData() {
		return mByteData;
	}
}
