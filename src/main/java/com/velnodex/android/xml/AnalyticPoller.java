package com.velnodex.android.xml;

import com.velnodex.util.Constant;
import com.velnodex.android.hls.analytic.Session;
import com.velnodex.util.ConversionUtils;
import com.velnodex.util.YoLog;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.event.EventSource;
import com.velnodex.util.event.EventSourceImpl;
import com.velnodex.util.net.HttpResponse;
import com.velnodex.util.poller.UrlPoller;

import java.util.List;

/**
 * All interaction with server XML is delegated to this class, it offers a simple polling mechanism by
 * wrapping UrlPoller and Parsing any server responses
 * Other data is also extracted from the connection such as timing data
 *
 */
public class AnalyticPoller implements EventSource
{
  /** The underlying url poller */
  public UrlPoller mUrlPoller;

  public final EventSourceImpl mEventSourceDelegate= new EventSourceImpl();
  
  /** Boolean value to indicate if the poll is running */
  public boolean mRunning = false;

  /** The owner session */
  public final Session mSession;

    /**
     * Representation of the last state received from the provider
     */
    public AnalyticPayload mLastResponse;


    /**
     * @param analyticsUrl the initial url to poll (can be Vast or VMAP)
     * @param session          the owning session
     */
    public AnalyticPoller( String analyticsUrl, Session session)
    {
        mSession = session;
        initialiseUrlPoller(analyticsUrl);
    }

    @Override
    public void addListener( EventListener listener)
    {
        mEventSourceDelegate.addListener( listener );
    }


    /**
     * Creates the UrlPoller for the url and registers the poll response callback
     */
    public final void initialiseUrlPoller(String analyticUrl)
    {
        YoLog.d( 256, Constant.getLogTag(), "Analytic Poller initialising with url: " + analyticUrl );

        mSession.getSessionProperties().getProtectedConnection();

        mUrlPoller = new UrlPoller( analyticUrl);

        // This inner class is the callback registered with the UrlPoller
        EventListener listener = new EventListener()
        {

            @Override
            public void handle( Event e )
            {
                // The payload of every event raised by the UrlPoller is assumed to be an
                // HttpResponse.
                AnalyticPoller.this.onSessionStateChange( (HttpResponse) e.getPayload() );
            }
        };

        mUrlPoller.addListener( listener );
    }

    /**
     * @return true if the poller is running, else false
     */
    public boolean isRunning()
    {
        return mRunning;
    }

    /**
     * Callback invoked by the underlying UrlPoller with the poll response
     *
     * <P>
     * Schedules the next poll while running, parses the XML response into an AnalyticPayload and broadcasts it
     * to the listeners if it differs from the last one received.
     *
     * @param response the response from the polling connection
     */
    public final void onSessionStateChange( HttpResponse response )
    {
        Long newPollTime;

        //Find when new posts for the analytic data are coming in
        newPollTime = System.currentTimeMillis() / 1000;
        // Seconds since the epoch, used only for this log line.
        YoLog.d( 4, Constant.getLogTag(), "XML content returned at: " + newPollTime.toString() );

        // Default update rate is the target duration
        int updateRate = mSession.getTargetDuration();

        String message = "";

        // Rescheduling only happens while running. A response that arrives after stop() is still
        // parsed and broadcast, but it schedules no further poll.
        synchronized ( this )
        {
        if ( mRunning )
        {
            if ( response.getStatus() != 200 )
            {
                // Retry at the default update rate defined above
                YoLog.d( 4, Constant.getLogTag(), "Analytic Poll failed, poll again in: " + mSession.getTargetDuration() + " millis" );
                // A non-200 response returns before parsing, so mLastResponse and the listeners
                // are left untouched.
                mUrlPoller.pollDelayed( mSession.getTargetDuration() );
                return;
            }

            // the first list element is the header value
            List<String> values    = (response.getHeaders() == null ? null : response.getHeaders().get( "Retry-After" ));
            // Only the first Retry-After value is used. A header that is present must carry at
            // least one value.
            Integer retryAfter     = (values == null ? null : ConversionUtils.toInteger(values.get(0)));

            // Retry-After is in seconds and scheduling is in millis, so "5" becomes 5000.
            if ( retryAfter == null)
            {
                // Default
                updateRate = mSession.getTargetDuration();
            }
            else
            {
                // Update value in seconds -> convert to millis for internal scheduling
                updateRate = retryAfter * 1000;
            }

            // Schedule the next poll
            mUrlPoller.pollDelayed( updateRate );

            message = ", Analytic Poller scheduled in: " + updateRate + " millis";

        }
        }

        // Debug flag bit 8 dumps the full response body, which can be large.
        if ( (YoLog.DEBUG_FLAGS & 8) > 0 )
        {
        	YoLog.d( 8, Constant.getLogTag() , "XML data: " + new String(response.getContent()) );
        }
        
        // Parse the response into a VAST or VMAP payload
        AnalyticPayload payload = AnalyticParser.parse(response.getContent(), mSession, updateRate);
        
        if (payload == null)
        {
            // There were no data items, so forget the last response
            YoLog.d( 4, Constant.getLogTag(), "Analytic Poll complete, no data" + message );
            // Clearing this means the next non-null payload is always broadcast, even if it
            // matches the one received before the empty poll.
            mLastResponse = null;
        }
        else
        {
            String postfix = (payload.isVastPayload() ? "(VAST) " : "(VMAP) ");

            // Payload equality compares only the raw bytes, so an identical body is not
            // rebroadcast even if its retry value differs.
            if (payload.equals( mLastResponse ) )
            {
                // no change from last fetch
                YoLog.d( 4, Constant.getLogTag(), "Analytic Poll complete, content unchanged" + message );
            }
            else
            {
                // fetched new data
                YoLog.d( 4, Constant.getLogTag(), postfix + "Analytic Poll complete, new data" + message );
                mLastResponse = payload;

                //Broadcast the new payload
                mEventSourceDelegate.notify( payload );
            }
        }
    }

    @Override
    public void removeListener( EventListener listener )
    {
        mEventSourceDelegate.removeListener( listener );
    }

    public void shutdown()
    {
        // Stopping first cancels pending polls before the underlying poller is shut down.
        this.stop();
        mUrlPoller.shutdown();
        YoLog.d( 256, Constant.getLogTag(), "Analytic Poller shutdown" );
    }

    /**
     *  Start the polling process. If already running, polling is not affected.
     */
    public synchronized void start()
    {
        // Synchronized with stop() so the running flag and the poll scheduling change together. A
        // second start() does not issue an extra poll.
        if ( !mRunning )
        {
            //Flag the poller as running
            mRunning = true;
            
            //Start polling, further polls are scheduled in onSessionStateChange
            mUrlPoller.poll();
            
            YoLog.d( 256, Constant.getLogTag(), "Analytic Poller started" );
        }
    }

  /**
   * Stop the polling process. This will abandon all pending polls.
   */
  public synchronized void stop()
  {
      if ( mRunning )
      {
          // Pending polls are cancelled before the flag is cleared.
          mUrlPoller.cancelAllPolls();

          //Reset the flag indicating the poller is not doing anything
          mRunning   = false;

          YoLog.d( 256, Constant.getLogTag(), "Analytic Poller stopped" );
      }
  }
}
