package com.velnodex.util.poller;

import com.velnodex.util.Constant;
import com.velnodex.util.YoLog;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.event.EventSource;
import com.velnodex.util.event.EventSourceImpl;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;
import com.velnodex.util.net.HttpResponse;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Polls one URL on a single background thread and passes each HTTP response payload to the
 * registered listeners.
 */
public class UrlPoller implements EventSource
{

    /** Event source delegate instance */
    public final EventSourceImpl mEventSourceDelegate;

    /** Poll executor */
    public ScheduledExecutorService mExecutor;

    /** Poll URL */
    public final String mPollUrl;

    /** Future representing pending regular task completion */
    public Future mRegularFuture;

    /** Future representing pending irregular task completion */
    public Future mIrregularFuture;

    /** Task behind the pending irregular future */
    private PollTask mIrregularTask;

    /**
     * Construct a new instance of the poller with the specified URL
     *
     * @param url URL to poll
     */
    public UrlPoller(final String url)
    {
        mEventSourceDelegate = new EventSourceImpl();
        // A single-thread executor runs polls one at a time, so two polls of this URL never
        // overlap.
        mExecutor = Executors.newSingleThreadScheduledExecutor();
        mPollUrl = url;
    }

    /**
     * {@inheritDoc}
     */
    public void addListener(final EventListener listener)
    {
        mEventSourceDelegate.addListener(listener);
    }

    /**
     * Cancel any pending polling tasks
     */
    public synchronized void cancelAllPolls()
    {
        if (null != mRegularFuture)
        {
            // cancel(false) drops a poll that has not started but lets a running one finish, so
            // listeners may still get one more event.
            mRegularFuture.cancel(false);
            mRegularFuture = null;
        }

        if (null != mIrregularFuture)
        {
            mIrregularFuture.cancel(false);
            mIrregularFuture = null;
        }
    }

    /**
     * Execute one-off poll
     */
    public synchronized void poll()
    {
        mExecutor.execute(new PollTask());
    }

    /**
     * Schedule poll of URL outside regular poll phase
     *
     * @param msDelay Delay in milliseconds from current instant after
     *                which this task should be run <= 0 implies run immediately
     */
    public synchronized void pollDelayed(final int msDelay)
    {
        // Only one delayed poll may be pending; a second request is dropped, not rescheduled, even
        // if it asks for a shorter delay.
        if (null != mIrregularFuture)
        {
            YoLog.w(Constant.getLogTag(), "Poll already scheduled, request ignored");
        }
        else
        {
            // A delay of zero or less runs as soon as the executor thread is free.
            final PollTask task = new PollTask();
            mIrregularFuture = mExecutor.schedule(
                    task, msDelay, TimeUnit.MILLISECONDS);
            mIrregularTask = task;
        }
    }

    /**
     * Remove all event listeners
     */
    public void removeAllListeners()
    {
        mEventSourceDelegate.removeAllListeners();
    }

    /**
     * {@inheritDoc}
     */
    public void removeListener(final EventListener listener)
    {
        mEventSourceDelegate.removeListener(listener);
    }

    /**
     * Shutdown instance
     */
    public synchronized void shutdown()
    {
        // Listeners go first so that a poll still running during shutdown notifies nobody.
        removeAllListeners();
        cancelAllPolls();
        mExecutor.shutdown();
        // After this the instance must not be polled again.
        mExecutor = null;
        YoLog.d(256, Constant.getLogTag(), "Poller shutdown");
    }

    public class PollTask implements Runnable
    {
        /**
         * Only the enclosing poller creates tasks.
         */
        private PollTask()
        {
        }

        public void run()
        {
            try
            {
                YoLog.d(4, Constant.getLogTag(),
                        "Poll commencing for URL: " + mPollUrl);
                // Null the irregular future reference otherwise the next
                // pollDelayed() would see a pending poll.
                synchronized (UrlPoller.this)
                {
                    if (mIrregularTask == this)
                    {
                        mIrregularFuture = null;
                        mIrregularTask = null;
                    }
                }

                // Create new HTTP request for GET operation
                final HttpRequest request = new HttpRequest(mPollUrl, Constant.USER_AGENT, 3);
                HttpConnection.get(request, new EventListener()
                {
                    public void handle(final Event e)
                    {
                        // Non-200 responses are only logged and still reach listeners, so
                        // listeners must check the status themselves.
                        if (200 != ((HttpResponse) e.getPayload()).getStatus())
                        {
                            YoLog.w(Constant.getLogTag(), "Failed to read location [" + mPollUrl + "]");
                        }

                        mEventSourceDelegate.notify(e.getPayload());
                    }
                });
            }
            catch (final Throwable t)
            {
                // A poll that throws is only logged; listeners get no event for it.
                YoLog.e(Constant.getLogTag(), "Poll failed", t);
            }
        }
    }
}
