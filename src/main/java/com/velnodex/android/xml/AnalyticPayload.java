/*
 * Abstract base for parsed analytic responses: it keeps the raw bytes, a VAST flag that subclasses
 * set, and a retry value.
 */
package com.velnodex.android.xml;

public abstract class AnalyticPayload
{
    public final byte[] mRaw;
    public final boolean mIsVast;

    public final int mRetry;

    public AnalyticPayload( byte[] raw, boolean vastFlag, int retry )
    {
    		mRaw = raw;
    		mIsVast = vastFlag;
    		mRetry = retry;
    }

    public int getRetry()
    {
        return mRetry;
    }

    public boolean isVastPayload()
    {
        return mIsVast;
    }
}
