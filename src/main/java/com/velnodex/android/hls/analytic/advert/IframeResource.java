/*
 * Resource for content at a URL, fetched as text over HTTP when prefetch is on. fetchResource
 * starts a request only if prefetching is enabled and no text is held yet. The callback receives
 * this resource as payload after both success and failure, with mStringData still null on failure.
 * getByteData returns null.
 */
package com.velnodex.android.hls.analytic.advert;

import com.velnodex.util.Constant;
import com.velnodex.util.YoLog;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;
import com.velnodex.util.net.HttpResponse;

public class IframeResource extends Resource
{
    public final String mUrl;
    /**
     * Stays null until a successful fetch. Once set, later fetchResource calls skip the request.
     */
    public String mStringData = null;

    public IframeResource(final String url, boolean prefetch)
    {
        super(prefetch);
        mUrl = url;
    }

    @Override
    public void fetchResource(final EventListener callback)
    {
        // When this condition fails, no request is made and the callback is never called.
        if (mPrefetch && mStringData == null)
        {
            final Resource resource = this;
            HttpConnection.get(new HttpRequest(mUrl), new EventListener()
            {
                @Override
                public void handle(Event event)
                {
                    final HttpResponse response = (HttpResponse) event.getPayload();

                    if (response.isFailed())
                    {
                        YoLog.e(Constant.getLogTag(), "Request failed, url: " + mUrl + ", status: " + response.getStatus() + ", error: " + response.getErrorCode());
                    }
                    else
                    {
                        mStringData = response.getContent().toString();
                    }
                    // Called on both branches, so listeners must check mStringData to tell success
                    // from failure.
                    callback.handle(new Event(resource));
                }
            });
        }
    }

    @Override
    public String getUrl()
    {
        return mUrl;
    }

    @Override
    public byte[] getByteData()
    {
        return null;
    }
}
