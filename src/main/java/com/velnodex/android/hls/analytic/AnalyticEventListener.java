/*
 * Callbacks for ad breaks and adverts starting and ending, for each tracking URL called with its
 * advert and type, and for each VAST payload received.
 */
package com.velnodex.android.hls.analytic;

import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.xml.VastPayload;

/**
 * Receives the ad-insertion events of a {@link Session}.
 */
public interface AnalyticEventListener
{
	void onAdvertBreakStart(AdBreak adBreak);

	void onAdvertBreakEnd(AdBreak adBreak);

	void onAdvertStart(Advert advert);

	void onAdvertEnd(Advert advert);

	void onTrackingUrlCalled(Advert advert, String type, String url);

	void onVastReceived(VastPayload payload);
}
